// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk.e_2;

/** A native crash report. */
public final class b_2 {
}
