/*
 * Drives the ad loader at the HOME_N position with ad lists built in the test, then checks the
 * native ads on the VPN and home screens and how clicks and shows are counted. Each test starts
 * from AppState.reset. While MobileAds.noFill is true, loads fail.
 */
package com.beltato.browser.my.search.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.ads.AdConfig;
import app.config.KvStore;
import app.databinding.ActivityVpnHomeBinding;

import com.beltato.browser.my.search.easy.ad.AdListBean;
import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.ad.AdUtils;
import com.beltato.browser.my.search.easy.vpn.ActivityVResult;
import com.beltato.browser.my.search.easy.vpn.VpnMainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        AppState.reset();
    }

    private static void homeAds(String entries) {
        String empty = "[]";
        // Every position except ssb_home gets an empty list, so only the home ad has anything to
        // load.
        AdConfig.cachedAdList = new Gson().fromJson("{\"sasb_udstilling\":50,\"sasb_klik\":15,\"sasb_appopen\":" + empty
                + ",\"sasb_nati_his\":" + empty + ",\"sasb_inte_more\":" + empty + ",\"ssb_home\":[" + entries
                + "],\"ssb_v\":" + empty + ",\"ssb_r\":" + empty + ",\"ssb_l\":" + empty + ",\"ssb_return\":" + empty + "}",
                AdListBean.class);
    }

    private static String entry(String type, int rank, String id) {
        // One waterfall entry: a type letter, a rank under sasb_hierarki, the source admob and a
        // unit id.
        return "{\"sasb_type\":\"" + type + "\",\"sasb_hierarki\":" + rank + ",\"sasb_datakilde\":\"admob\",\"sasb_id\":\"" + id + "\"}";
    }

    @Test
    public void theWaterfallGoesHighestFirstAndDownOnFailure() {
        // Ranks are 1, 3 and 5. The rank-5 entry has an empty id and is expected to fail, so the
        // rank-3 interstitial loads and the rank-1 native is never reached.
        homeAds(entry("n", 1, "native") + "," + entry("i", 3, "inter") + "," + entry("o", 5, ""));
        AdUtils.INSTANCE.requestAd(AdPosition.HOME_N);
        assertTrue(AdPosition.HOME_N.loading); // in flight: a second request does nothing
        // 100 ms of looper time lets the load callbacks run.
        AppState.idle(100);
        assertTrue(AdPosition.HOME_N.cache.getCachedAd() instanceof InterstitialAd);
        assertFalse(AdPosition.HOME_N.loading);
    }

    @Test
    public void aFailedListIsRetriedOnlyWithRetriesLeft() {
        homeAds(entry("n", 1, "native"));
        MobileAds.noFill = true;
        // The third argument is the number of retries left. noFill is true only during the call,
        // so the first attempt fails and any retry runs with fills back on.
        AdUtils.INSTANCE.requestAd(AdPosition.HOME_N, () -> Unit.INSTANCE, 0);
        MobileAds.noFill = false;
        AppState.idle(100);
        // With zero retries the failure ends the request: nothing is cached and loading is
        // cleared.
        assertNull(AdPosition.HOME_N.cache.getCachedAd());
        assertFalse(AdPosition.HOME_N.loading);

        MobileAds.noFill = true;
        AdUtils.INSTANCE.requestAd(AdPosition.HOME_N, () -> Unit.INSTANCE, 1);
        MobileAds.noFill = false; // the retry fills
        AppState.idle(100);
        // One retry is enough to cache the native ad.
        assertTrue(AdPosition.HOME_N.cache.getCachedAd() instanceof NativeAd);
    }

    @Test
    public void reachingALimitStopsLoadingAndCallsBack() {
        boolean[] limited = new boolean[1];
        AdConfig.showCount = AdConfig.showLimit;
        AdUtils.INSTANCE.requestAd(AdPosition.HOME_N, () -> {
            limited[0] = true;
            return Unit.INSTANCE;
        }, 0);
        AppState.idle(100);
        assertTrue(limited[0]);
        // The limit callback fired and nothing was loaded.
        assertNull(AdPosition.HOME_N.cache.getCachedAd());

        limited[0] = false;
        AdConfig.showCount = 0;
        AdConfig.clickCount = AdConfig.clickLimit;
        AdUtils.INSTANCE.requestAd(AdPosition.HOME_N, () -> {
            limited[0] = true;
            return Unit.INSTANCE;
        }, 0);
        // This is checked before any idling, so hitting the click limit calls back inside
        // requestAd itself.
        assertTrue(limited[0]);
    }

    @Test
    public void theVpnScreensShowTheirNativeAdsInTheirCards() {
        ActivityController<VpnMainActivity> vpn = Robolectric.buildActivity(VpnMainActivity.class).setup();
        ActivityController<ActivityVResult> result = Robolectric.buildActivity(ActivityVResult.class,
                new Intent().putExtra("country", "South Korea")).setup();
        // One second of looper time lets both screens' native ads load and be placed.
        AppState.idle(1000);
        ActivityVpnHomeBinding binding = (ActivityVpnHomeBinding) vpn.get().getBinding();
        assertTrue(binding.adCardView.getChildAt(0) instanceof NativeAdView);
        assertTrue(binding.adCardView.getTop() >= binding.connectButton.getBottom()); // clear of the connect button
        assertTrue(result.get().getBinding().adCardView.getChildAt(0) instanceof NativeAdView);
        result.close();
        vpn.close();
    }

    @Test
    public void aClickOnTheNativeAdCountsAndIsKeptForTheDay() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppState.idle(1000);
        // Clicks the install button inside the ad card, which counts as an ad click.
        home.getBinding().adCardView.findViewById(R.id.tv_install).performClick();
        AppState.idle(100);
        assertEquals(1, AdConfig.clickCount);
        // Showing the ad counted one show before the click was counted.
        assertEquals(1, AdConfig.showCount);
        // The date is formatted after the click, so a run that crosses midnight would look under
        // the next day's keys.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(1, KvStore.store.getInt(today + "_click", 0));
        assertEquals(1, KvStore.store.getInt(today + "_show", 0));
    }
}
