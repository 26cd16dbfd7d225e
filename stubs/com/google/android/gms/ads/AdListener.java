/*
 * Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * It is not the SDK: only the public members the app calls, under the SDK's names.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
