// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.sdk;

/** An ad. */
public final class AppLovinAd {
}
