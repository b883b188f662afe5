/*
 * Static helpers that configure content-URI triggers on a JobInfo.Builder, plus a map lookup with
 * a fallback value. Build a TriggerContentUri first, add it to the builder, then tune the update
 * and maximum delays.
 */
package downloader;

import android.app.job.JobInfo;
import android.net.Uri;

import support.ParamMap;

public abstract class JobApi {
    /**
     * The parameters are taken as flags then uri, but the constructor receives them as uri then
     * flags.
     */
    public static JobInfo.TriggerContentUri createTriggerContentUri(int flags, Uri uri) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static Object getOrDefaultValue(ParamMap paramMap, String key) {
        // Passes 1000 as the fallback for a missing key.
        return paramMap.getOrDefault(key, 1000);
    }

    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long millis) {
        builder.setTriggerContentUpdateDelay(millis);
    }

    public static void noop() {

    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long millis) {
        builder.setTriggerContentMaxDelay(millis);
    }

    public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }
}
