/*
 * Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * It is not the SDK: only the public members the app calls, under the SDK's names.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
