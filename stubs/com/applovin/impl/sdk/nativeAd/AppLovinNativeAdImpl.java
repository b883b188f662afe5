// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk.nativeAd;

/** A native ad. */
public final class AppLovinNativeAdImpl {
}
