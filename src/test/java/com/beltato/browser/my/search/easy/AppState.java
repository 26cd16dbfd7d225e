package com.beltato.browser.my.search.easy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ads.AdConfig;
import app.config.RestrictedRegions;
import app.config.UserSegment;

import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.core.AppSSB;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

/** Test helper: the app's static state back to a fresh process, and a few looper shortcuts. */
final class AppState {
    private AppState() {
    }

    /** Robolectric keeps statics between tests; a new process would start from these. */
    static void reset() {
        AdConfig.clickCount = 0;
        AdConfig.showCount = 0;
        AdConfig.clickLimit = 15;
        AdConfig.showLimit = 50;
        AdConfig.cachedAdList = null;
        for (AdPosition position : AdPosition.values()) {
            position.enabled = false;
            position.loader.setCachedAd(null);
        }
        MobileAds.noFill = false;
        RestrictedRegions.restricted = false;
        UserSegment.enabled = true;
        AppSSB.isPaused = false;
        AppSSB.isActive = false;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class name of the next activity the given one started, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
