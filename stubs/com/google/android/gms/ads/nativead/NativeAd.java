/*
 * Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * It is not the SDK: only the public members the app calls, under the SDK's names.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

// A loaded native ad: here always the blank test ad, with short texts, a plain icon and a plain image.
public class NativeAd {
    /**
     * Only clicks reach this listener, and impressions and opens are never reported, unlike in the
     * SDK.
     */
    private AdListener adListener;
    private final Image icon = new Image() {
        private final Drawable drawable = new ColorDrawable(Color.LTGRAY);

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    };
    private final MediaContent mediaContent = new MediaContent() {
        private final Drawable mainImage = new ColorDrawable(Color.LTGRAY);

        @Override
        public Drawable getMainImage() {
            return mainImage;
        }
    };

    // Made by AdLoader for each fill; clicks are reported to the AdLoader's listener.
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * These getters give fixed values and never null, while the SDK gives the loaded ad's assets,
     * some of which may be null.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "A blank test ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    // After this, clicks on its views are no longer reported.
    public void destroy() {
        adListener = null;
    }

    void reportClick() {
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onAdClicked);
        }
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
