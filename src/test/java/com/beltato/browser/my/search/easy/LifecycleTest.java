package com.beltato.browser.my.search.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.config.ActivityLifeCallback;
import app.config.UserSegment;

import com.beltato.browser.my.search.easy.core.AppSSB;
import com.beltato.browser.my.search.easy.setting.SettingActivity;
import com.google.android.gms.ads.AdActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @After
    public void tearDown() {
        AppState.reset();
    }

    /** The callback AppSSB.onCreate registered. */
    private static ActivityLifeCallback callback() {
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object c : callbacks) {
            if (c instanceof ActivityLifeCallback) {
                return (ActivityLifeCallback) c;
            }
        }
        throw new AssertionError("not registered");
    }

    /** Puts the app in the background for the given time, then brings the activity back. */
    private static <A extends Activity> Intent returnAfter(ActivityController<A> controller, long millis) {
        controller.pause().stop();
        assertFalse(AppSSB.isReady);
        callback().setStopTimeMillis(callback().getStopTimeMillis() - millis);
        controller.restart().resume();
        assertTrue(AppSSB.isReady);
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void countsActivitiesInFront() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        ActivityController<HomeActivity> second = Robolectric.buildActivity(HomeActivity.class).setup();
        first.pause().stop();
        assertTrue(AppSSB.isReady);
        assertEquals(-1L, callback().getStopTimeMillis());
        second.pause().stop();
        assertFalse(AppSSB.isReady);
        assertTrue(callback().getStopTimeMillis() > 0);
    }

    @Test
    public void returningAfterThreeSecondsRestartsThroughTheSplash() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        assertNull(returnAfter(settings, 2000));
        assertFalse(AppSSB.isActive);
        Intent intent = returnAfter(settings, 3000);
        assertEquals(SplashActivitySSB.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isHotReboot", false));
        assertTrue(AppSSB.isActive);

        // from Home the splash is told nothing: it reopens Home, which checks for the promo again
        settings.pause().stop();
        intent = returnAfter(Robolectric.buildActivity(HomeActivity.class).setup(), 3000);
        assertEquals(SplashActivitySSB.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("isHotReboot"));
    }

    @Test
    public void fiveSecondsAwayReArmsThePromoDialog() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        UserSegment.enabled = false;
        returnAfter(settings, 4000);
        assertFalse(UserSegment.enabled);
        returnAfter(settings, 5000);
        assertTrue(UserSegment.enabled);
    }

    @Test
    public void aLeftoverAdActivityClosesInTheBackground() {
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class).setup();
        ad.pause().stop();
        AppState.idle(2400);
        assertFalse(ad.get().isFinishing());
        AppState.idle(200);
        assertTrue(ad.get().isFinishing());

        ad = Robolectric.buildActivity(AdActivity.class).setup();
        ad.pause().stop();
        ad.start(); // back before 2.5 s: it stays
        AppState.idle(3000);
        assertFalse(ad.get().isFinishing());
    }
}
