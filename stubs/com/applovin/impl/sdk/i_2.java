// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk;

import android.app.Activity;

/** Tracks the app's activities; each helper keeps what it is handed. */
public final class i_2 {
    public Activity activity;
    public String text;

    public static void d(i_2 target, Activity activity) {
        target.activity = activity;
    }

    public static void a(i_2 target, String text) {
        target.text = text;
    }
}
