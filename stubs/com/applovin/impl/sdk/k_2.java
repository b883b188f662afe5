// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

/** Collects bid tokens; its helper keeps the listener it is handed. */
public final class k_2 {
    public AppLovinBidTokenCollectionListener listener;

    public static void a(k_2 target, AppLovinBidTokenCollectionListener listener) {
        target.listener = listener;
    }
}
