/*
 * Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * It is not the SDK: only the public members the app calls, under the SDK's names.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * The test switch: while true, every load fails with LoadAdError code 3 "No fill."; while false,
     * a load with a non-empty ad unit id fills with a blank test ad.
     */
    public static boolean noFill;

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    // Nothing to start: loads need no earlier call, as with the SDK.
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        MobileAds.requestConfiguration = requestConfiguration;
    }
}
