package downloader;

import android.app.job.JobInfo;
import android.net.Uri;

import support.ParamMap;

public abstract class JobApi {
    /**
     * The parameter order is the reverse of the constructor: flags come first, then the URI.
     */
    public static JobInfo.TriggerContentUri createTriggerContentUri(int i, Uri uri) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static Object getOrDefaultValue(ParamMap paramMap, String str) {
        // 1000 is the fallback passed to getOrDefault.
        return paramMap.getOrDefault(str, 1000);
    }

    /**
     * The delay is in milliseconds.
     */
    public static void setTriggerUpdateDelay(JobInfo.Builder builder2, long millis) {
        builder2.setTriggerContentUpdateDelay(millis);
    }

    public static void noop() {

    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder2, long millis) {
        builder2.setTriggerContentMaxDelay(millis);
    }

    public static void addTriggerUri(JobInfo.Builder builder2, JobInfo.TriggerContentUri uri) {
        builder2.addTriggerContentUri(uri);
    }
}
