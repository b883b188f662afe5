// Stand-in for AppLovin's ad SDK, an ad service that is not rebuilt here.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

import java.util.List;

/** Reads the ad topics; each helper keeps what it is handed. */
public final class q_2 {
    public List<?> list;
    public String text;
    public GetTopicsRequest request;

    public static void e(q_2 target, List<?> list) {
        target.list = list;
    }

    public static void c(q_2 target, String text) {
        target.text = text;
    }

    public static void a(q_2 target, GetTopicsRequest request) {
        target.request = request;
    }
}
