// Stand-in for the flutter_downloader plugin's download worker, with the members that cases 0 and 1 use.
package vn.hunghd.flutterdownloader;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import engine.BackgroundEngine;
import messaging.MethodChannel;

/** The download worker, which talks to the Dart side over its background channel. */
public final class DownloadWorker implements MethodChannel.Handler {
    /** The lock over the shared background engine. */
    public static final AtomicBoolean B = new AtomicBoolean(false);
    /** The shared background engine. */
    public static BackgroundEngine D;
    /** The application context. */
    public final Context b;
    /** The background channel. */
    public MethodChannel k;

    public DownloadWorker(Context context) {
        this.b = context.getApplicationContext();
    }

    /** Logs the message. */
    public void u(String message) {
        Log.e("DownloadWorker", message);
    }
}
