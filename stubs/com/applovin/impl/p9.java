// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl;

/** A task that the ad service is handed. */
public final class p9 {
}
