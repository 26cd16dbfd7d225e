/*
 * Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * It is not the SDK: only the public members the app calls, under the SDK's names.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

// What a native ad's MediaView shows; the test ad's is a blank image.
public interface MediaContent {
    Drawable getMainImage();
}
