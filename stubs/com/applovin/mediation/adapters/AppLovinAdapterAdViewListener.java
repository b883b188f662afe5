// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

/** Listens to an ad view for the mediation adapter; its helper keeps the ad it is handed. */
public final class AppLovinAdapterAdViewListener {
    public AppLovinAd ad;

    public static void a(AppLovinAdapterAdViewListener target, AppLovinAd ad) {
        target.ad = ad;
    }
}
