/*
 * Static wrappers around Android platform calls: job builder storage and battery constraints,
 * notification channel lookup and creation, silencing a channel, marking a view important for
 * autofill, and building a locale language range. Most methods pass their arguments straight to
 * one platform method. The two no-op methods do nothing.
 */
package downloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.view.View;

import java.util.Locale;

import support.AutofillView;

public abstract class ApiCompat {
    /**
     * The body is empty, so calling this has no effect.
     */
    public static void noop() {

    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean value) {
        builder.setRequiresStorageNotLow(value);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Uses the same channel id string as createAvailabilityChannel. The manager returns null
        // until a channel with that id has been registered.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String text) {
        // Only builds the channel object, with high importance. It has no effect until it is
        // passed to a NotificationManager.
        return new NotificationChannel("com.google.android.gms.availability", text, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void noopAlt() {

    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean value) {
        builder.setRequiresBatteryNotLow(value);
    }

    /**
     * Uses low importance, unlike the availability channel.
     */
    public static NotificationChannel createFlutterDownloaderChannel(String text) {
        // The id must stay the same, or a second channel is created alongside the old one.
        return new NotificationChannel("FLUTTER_DOWNLOADER_NOTIFICATION", text, NotificationManager.IMPORTANCE_LOW);
    }

    public static void silenceChannel(NotificationChannel channel) {
        // Passing null for both the sound and the audio attributes leaves the channel with no
        // sound.
        channel.setSound(null, null);
    }

    public static void makeImportantForAutofill(AutofillView view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    /**
     * The constructor rejects an ill-formed range tag with IllegalArgumentException.
     */
    public static Locale.LanguageRange createLanguageRange(String tag) {
        return new Locale.LanguageRange(tag);
    }
}
