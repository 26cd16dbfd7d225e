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

    /**
     * Set by setRequestConfiguration but never read, so its test device ids affect no load, unlike
     * in the SDK.
     */
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    // Nothing to start: loads need no earlier call, as with the SDK.
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        MobileAds.requestConfiguration = requestConfiguration;
    }

    // A load's answer is decided when it is asked (delivered later on the main looper): an empty unit
    // id is an invalid request, noFill gives no fill, else null (it fills).
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(1, "Invalid request.", "com.google.android.gms.ads");
        }
        return noFill ? new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads") : null;
    }
}
