// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk;

/** Times the SDK's work; its helper keeps the time it is handed. */
public final class m_2 {
    public Long time;

    public static void a(m_2 target, Long time) {
        target.time = time;
    }
}
