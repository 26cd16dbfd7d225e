/*
 * Helpers shared by the other tests. reset puts the static ad, region and app flags back to their
 * start values. idle and waitForNext move the main looper, next reads the next started activity,
 * and tap sends a touch through the window.
 */
package com.beltato.browser.my.search.easy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ads.AdConfig;
import app.config.RestrictedRegions;
import app.config.UserSegment;

import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.core.AppSSB;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

/** Test helper: the app's static state back to a fresh process, a few looper shortcuts, and a finger's tap. */
public final class AppState {
    private AppState() {
    }

    /** Robolectric keeps statics between tests; a new process would start from these. */
    static void reset() {
        AdConfig.clickCount = 0;
        AdConfig.showCount = 0;
        AdConfig.clickLimit = 15;
        AdConfig.showLimit = 50;
        AdConfig.cachedAdList = null;
        // Every ad position loses its loading flag and cached ad, so a request left in flight by
        // one test cannot block the next test's requests.
        for (AdPosition position : AdPosition.values()) {
            position.loading = false;
            position.cache.setCachedAd(null);
        }
        MobileAds.noFill = false;
        RestrictedRegions.restricted = false;
        UserSegment.enabled = true;
        AppSSB.vpnConnected = false;
        AppSSB.isActive = false;
    }

    static void idle(long millis) {
        // Advances the looper clock by millis and runs the tasks that fall due, with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class name of the next activity the given one started, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started; reading an intent removes it, so the next call sees
        // the one after it.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The intent of the next activity the splash (or any activity) starts, running the main looper in
     * steps while real time passes, as its waits read System.currentTimeMillis; null after 15 s.
     */
    public static Intent waitForNext(Activity activity) throws InterruptedException {
        Intent next = null;
        // Each round moves looper time 500 ms and sleeps 100 ms of real time, so waits on either
        // clock advance.
        for (long end = System.currentTimeMillis() + 15_000; next == null && System.currentTimeMillis() < end; ) {
            idle(500);
            Thread.sleep(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** A tap at the centre of view, sent through its window as a finger's would be (not performClick). */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (10, 20) with size 100 by 40 gives (60, 40).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        // DOWN and UP at the same point, 50 ms apart in event time, make a tap rather than a long
        // press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the click the view posts on UP run before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
