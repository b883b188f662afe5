// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.sdk;

/** The settings the SDK starts with. */
public final class AppLovinSdkInitializationConfiguration {
}
