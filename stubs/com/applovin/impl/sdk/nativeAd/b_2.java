// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk.nativeAd;

/** Loads native ads; its helper keeps the ad it is handed. */
public final class b_2 {
    public AppLovinNativeAdImpl ad;

    public static void e(b_2 target, AppLovinNativeAdImpl ad) {
        target.ad = ad;
    }
}
