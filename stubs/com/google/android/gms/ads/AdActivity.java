/*
 * Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * It is not the SDK: only the public members the app calls, under the SDK's names.
 */
package com.google.android.gms.ads;

import android.app.Activity;

// The activity the SDK shows its full-screen ads in; here nothing starts it.
public final class AdActivity extends Activity {
}
