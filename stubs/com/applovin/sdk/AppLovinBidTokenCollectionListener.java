// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.sdk;

/** Told of a collected bid token. */
public final class AppLovinBidTokenCollectionListener {
}
