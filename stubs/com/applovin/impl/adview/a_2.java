// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

/** An ad view's controller; each helper keeps what it is handed. */
public final class a_2 {
    public AppLovinAd ad;
    public MotionEvent event;
    public WebView webView;

    public static void o(a_2 target, AppLovinAd ad) {
        target.ad = ad;
    }

    public static void a(a_2 target, MotionEvent event) {
        target.event = event;
    }

    public static void u(a_2 target, WebView webView) {
        target.webView = webView;
    }
}
