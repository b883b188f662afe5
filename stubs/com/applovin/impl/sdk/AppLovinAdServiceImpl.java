// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk;

import com.applovin.impl.p9;

/** The ad service; its helper keeps the task it is handed. */
public final class AppLovinAdServiceImpl {
    public p9 task;

    public static void c(AppLovinAdServiceImpl target, p9 task) {
        target.task = task;
    }
}
