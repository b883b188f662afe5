// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

/** The SDK's core; its helper keeps the settings it is handed. */
public final class j {
    public AppLovinSdkInitializationConfiguration configuration;

    public static void k(j target, AppLovinSdkInitializationConfiguration configuration) {
        target.configuration = configuration;
    }
}
