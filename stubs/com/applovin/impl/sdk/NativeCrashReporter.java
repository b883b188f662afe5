// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.e_2.b_2;

/** The crash reporter; its helper keeps the report it is handed. */
public final class NativeCrashReporter {
    public b_2 report;

    public static void a(NativeCrashReporter target, b_2 report) {
        target.report = report;
    }
}
