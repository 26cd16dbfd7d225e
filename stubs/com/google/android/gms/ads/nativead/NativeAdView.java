/*
 * Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * It is not the SDK: only the public members the app calls, under the SDK's names.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// The frame a native ad's views sit in; a click on its call-to-action view is reported as an ad click.
public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Only the call-to-action view gets a click listener, and only if it was set before this
        // call, while the SDK counts clicks on every registered asset view and also reports
        // impressions.
        if (callToActionView != null) {
            callToActionView.setOnClickListener(nativeAd == null ? null : v -> nativeAd.reportClick());
        }
    }

    // Unregisters the ad: its call-to-action view no longer reports clicks.
    public void destroy() {
        if (callToActionView != null) {
            callToActionView.setOnClickListener(null);
        }
        nativeAd = null;
    }
}
