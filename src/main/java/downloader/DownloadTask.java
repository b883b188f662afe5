/*
 * Mutable record of one download: its identity, status and progress, the source url, the target
 * file and directory, the request headers, the mime type, and option flags. equals, hashCode and
 * toString each cover all fifteen fields in declaration order. Two tasks are equal only when every
 * field matches.
 */
package downloader;

import common.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask {
    /**
     * Every field is public and mutable. A change to any field changes equals and hashCode, so do
     * not mutate a task while it is a key in a hash-based collection.
     */
    public int primaryId;

    public String taskId;

    /**
     * hashCode calls status.hashCode(), so status must be non-null before the task is hashed.
     * equals compares it by identity, which is enough for enum constants.
     */
    public TaskStatus status;

    public int progress;

    public String url;

    public String filename;

    public String savedDir;

    public String headers;

    public String mimeType;

    public boolean resumable;

    public boolean showNotification;

    public boolean openFileFromNotification;

    public long timeCreated;

    public boolean saveInPublicStorage;

    public boolean allowCellular;

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check short-circuits the field-by-field comparison when a task is compared
        // with itself.
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadTask)) {
            return false;
        }
        var otherTask = (DownloadTask) other;
        if (this.primaryId != otherTask.primaryId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // string field matches only another null.
        if (!Intrinsics.areEqual(this.taskId, otherTask.taskId)) {
            return false;
        }
        if (this.status != otherTask.status) {
            return false;
        }
        if (this.progress != otherTask.progress) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, otherTask.url)) {
            return false;
        } else if (!Intrinsics.areEqual(this.filename, otherTask.filename)) {
            return false;
        } else if (!Intrinsics.areEqual(this.savedDir, otherTask.savedDir)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, otherTask.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, otherTask.mimeType)) {
            return false;
        }
        if (this.resumable != otherTask.resumable) {
            return false;
        }
        if (this.showNotification != otherTask.showNotification) {
            return false;
        }
        if (this.openFileFromNotification != otherTask.openFileFromNotification) {
            return false;
        }
        if (this.timeCreated != otherTask.timeCreated) {
            return false;
        }
        if (this.saveInPublicStorage != otherTask.saveInPublicStorage) {
            return false;
        }

        return this.allowCellular == otherTask.allowCellular;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 between
        // steps. filename and mimeType are hashed inline and count as 0 when null.
        int result = HashUtil.addHash(this.primaryId * 31, 31, this.taskId);
        result = HashUtil.addHash(((this.status.hashCode() + result) * 31 + this.progress) * 31, 31, this.url);
        String filename = this.filename;
        result = HashUtil.addHash(HashUtil.addHash((result + (filename == null ? 0 : filename.hashCode())) * 31, 31, this.savedDir), 31, this.headers);
        String mimeType = this.mimeType;
        result = (result + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        result = (result + (this.resumable ? 1 : 0)) * 31;
        result = (result + (this.showNotification ? 1 : 0)) * 31;
        result = (result + (this.openFileFromNotification ? 1 : 0)) * 31;
        long timeCreated = this.timeCreated;
        // Mixes the high and low 32 bits the way Long.hashCode does. For example, timeCreated
        // 0x100000001 gives 0x100000001 ^ 1 = 0x100000000, which truncates to 0.
        result = ((result + (int) (timeCreated ^ timeCreated >>> 32)) * 31 + (this.saveInPublicStorage ? 1 : 0)) * 31;
        // Each boolean adds 1 when true and 0 when false, so tasks that differ only in
        // allowCellular get hashes one apart.
        return result + (this.allowCellular ? 1 : 0);
    }

    @Override
    public String toString() {
        // Null fields print as "null" instead of throwing.
        return "DownloadTask(primaryId=" + this.primaryId + ", taskId=" + this.taskId + ", status=" + this.status + ", progress=" + this.progress + ", url=" + this.url + ", filename=" + this.filename + ", savedDir=" + this.savedDir + ", headers=" + this.headers + ", mimeType=" + this.mimeType + ", resumable=" + this.resumable + ", showNotification=" + this.showNotification + ", openFileFromNotification=" + this.openFileFromNotification + ", timeCreated=" + this.timeCreated + ", saveInPublicStorage=" + this.saveInPublicStorage + ", allowCellular=" + this.allowCellular + ')';
    }
}
