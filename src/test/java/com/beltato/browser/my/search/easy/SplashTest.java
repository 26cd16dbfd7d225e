/*
 * Tests SplashActivitySSB. It stays up at least 2 s, shows the app-open ad and counts it under a
 * key made from today's date, then opens Home and finishes. With no ad fill it gives up after its
 * ad wait and still opens Home. On a hot restart it opens Home only when the promo is due. When
 * created, it reloads today's click and show counts and fixed limits into AdConfig.
 */
package com.beltato.browser.my.search.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.ads.AdConfig;
import app.config.KvStore;

import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        AppState.reset();
    }

    private static String today() {
        // This matches the yyyy-MM-dd prefix the splash uses for its daily counter keys, for
        // example 2024-05-01_show.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void showsTheAppOpenAdThenOpensHome() {
        SplashActivitySSB splash = Robolectric.buildActivity(SplashActivitySSB.class).setup().get();
        // Lowering startTime makes the 2 s minimum count as already passed, without waiting in
        // real time.
        splash.startTime -= 2000; // the splash has been up for its 2 s
        AppState.idle(2500); // or the ad closed early and it waits out the rest
        assertEquals(1, AdConfig.showCount); // shown, and kept under today's key
        // The same count is kept in KvStore, so a restart later in the day reads it back.
        assertEquals(1, KvStore.store.getInt(today() + "_show", 0));
        assertEquals(HomeActivity.class.getName(), AppState.next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoAdItOpensHomeAfterTheAdWait() throws Exception {
        // With noFill set, every ad load fails, so only the end of the wait lets the splash move
        // on.
        MobileAds.noFill = true;
        SplashActivitySSB splash = Robolectric.buildActivity(SplashActivitySSB.class).setup().get();
        // the ad is tried every 500 ms for 10 s of wall time
        Intent next = AppState.waitForNext(splash);
        // next is null if nothing was started within the wait.
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // No ad was shown, so the show count stays 0.
        assertEquals(0, AdConfig.showCount);
    }

    @Test
    public void waitsOutTwoSecondsBeforeLeaving() {
        SplashActivitySSB splash = Robolectric.buildActivity(SplashActivitySSB.class).create().start().get();
        SplashActivitySSB.navigateNext(splash); // too early: waits instead of leaving
        assertNull(AppState.next(splash));
        assertFalse(splash.isFinishing());
        // Once startTime is moved back, the wait already started by navigateNext ends within the
        // next 2000 ms idle and starts Home.
        splash.startTime -= 2000;
        AppState.idle(2000);
        assertEquals(HomeActivity.class.getName(), AppState.next(splash));
    }

    @Test
    public void aHotRestartOpensHomeOnlyWhenThePromoIsDue() {
        Intent hot = new Intent().putExtra("isHotReboot", true);
        SplashActivitySSB splash = Robolectric.buildActivity(SplashActivitySSB.class, hot).create().start().get();
        splash.startTime -= 2000;
        SplashActivitySSB.navigateNext(splash);
        // Without a due promo, a hot restart finishes the splash and starts nothing, which returns
        // the user to the activity underneath.
        assertNull(AppState.next(splash));
        assertTrue(splash.isFinishing());

        // Rule 1 makes the promo due, so Home is started to show it.
        KvStore.store.encode("dialogFunction", 1);
        splash = Robolectric.buildActivity(SplashActivitySSB.class, hot).create().start().get();
        splash.startTime -= 2000;
        SplashActivitySSB.navigateNext(splash);
        assertEquals(HomeActivity.class.getName(), AppState.next(splash));
    }

    @Test
    public void restartOnTheSameDayKeepsTodaysAdCounts() {
        KvStore.store.putInt(today() + "_click", 4);
        KvStore.store.putInt(today() + "_show", 7);
        // Only keys for today's date are read, so this old day's 40 shows are ignored.
        KvStore.store.putInt("2000-01-01_show", 40);
        // create() alone restores the counts and limits, with no start or ad needed.
        Robolectric.buildActivity(SplashActivitySSB.class).create();
        assertEquals(4, AdConfig.clickCount);
        assertEquals(7, AdConfig.showCount);
        // 15 clicks and 50 shows are the daily limits the splash sets.
        assertEquals(15, AdConfig.clickLimit);
        assertEquals(50, AdConfig.showLimit);
    }
}
