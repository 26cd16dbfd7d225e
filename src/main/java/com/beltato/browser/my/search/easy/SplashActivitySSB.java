/*
 * Splash screen that prepares ad limits and counters, preloads ads, then leaves for the next
 * screen. onCreate starts a progress animation, records the start time and the isHotReboot extra,
 * sets AdConfig's click and show limits and today's counters, requests ads for six positions, and
 * shows the SPLASH ad with NavigateAfterDelay as its callback. navigateNext then picks the route
 * from the time elapsed since onCreate, AppSSB.isReady, the hot-reboot flag and two UserSegment
 * checks.
 */
package com.beltato.browser.my.search.easy;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;

import app.ads.AdConfig;
import app.config.KvStore;
import app.config.UserSegment;
import app.databinding.ActivitySplashSsbBinding;
import app.launch.ToMainActivityCoroutineKt;

import com.beltato.browser.my.search.easy.ad.AdPageShowImpl;
import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.ad.AdUtils;
import com.beltato.browser.my.search.easy.core.AppSSB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import base.BaseActivity;

public final class SplashActivitySSB extends BaseActivity<ActivitySplashSsbBinding> {
    /**
     * Read from the launching intent and false when the extra is absent; in navigateNext it limits
     * when HomeActivity opens.
     */
    public boolean hotReboot;
    /**
     * Set in onCreate after the animator starts; navigateNext measures elapsed time from it.
     */
    public long startTime;
    /**
     * Created by AnimatorFactory on the first getValue, which happens in onCreate.
     */
    public final Lazy animator;
    public static final int DEFAULT_FLAG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ObjectAnimator) animator.getValue()).start();
        startTime = System.currentTimeMillis();
        hotReboot = getIntent().getBooleanExtra("isHotReboot", false);
        AdConfig adConfig = AdConfig.INSTANCE;
        AdConfig.clickLimit = adConfig.getAdList().getSasb_klik();
        AdConfig.showLimit = adConfig.getAdList().getSasb_udstilling();
        // Keys are the current date as yyyy-MM-dd plus _click or _show, so each calendar day reads
        // separate counters; DEFAULT_FLAG, 0, is passed with each key.
        adConfig.setClickCount(KvStore.store.decodeInt(new SimpleDateFormat("yyyy-MM-dd").format(
                new Date(System.currentTimeMillis())) + "_click", DEFAULT_FLAG));
        adConfig.setShowCount(KvStore.store.decodeInt(new SimpleDateFormat("yyyy-MM-dd").format(
                new Date(System.currentTimeMillis())) + "_show", DEFAULT_FLAG));
        AdUtils adUtils = AdUtils.INSTANCE;
        AdUtils.requestAd(adUtils, AdPosition.SPLASH, null, 1, 2);
        AdUtils.requestAd(adUtils, AdPosition.HIS_N, null, DEFAULT_FLAG, 6);
        AdUtils.requestAd(adUtils, AdPosition.HOME_N, null, DEFAULT_FLAG, 6);
        AdUtils.requestAd(adUtils, AdPosition.V_MAIN_N, null, DEFAULT_FLAG, 6);
        AdUtils.requestAd(adUtils, AdPosition.V_RESULT_N, null, DEFAULT_FLAG, 6);
        AdUtils.requestAd(adUtils, AdPosition.V_CONNECTION_I, null, DEFAULT_FLAG, 6);

        new AdPageShowImpl(this).showAd(AdPosition.SPLASH, 10000L, new NavigateAfterDelay());
    }

    // Back navigation is ignored while the splash screen is shown.
    @Override
    public void onBackPressed() {
    }

    public SplashActivitySSB() {
        super(R.layout.activity_splash_ssb);
        animator = LazyKt.lazy(new AnimatorFactory());
    }

    static {
        DEFAULT_FLAG = 0;
    }

    final class NavigateAfterDelay extends Lambda implements Function0 {
        NavigateAfterDelay() {
            super(0);
        }

        @Override
        public Object invoke() {
            SplashActivitySSB.navigateNext(SplashActivitySSB.this);
            return Unit.INSTANCE;
        }
    }

    final class AnimatorFactory extends Lambda implements Function0 {
        AnimatorFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Moves the progress bar's progress property from DEFAULT_FLAG, 0, to 100 over ten
            // seconds.
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(getBinding().progressBar,
                    "progress", new int[]{DEFAULT_FLAG, 100});
            objectAnimator.setDuration(10_000L);
            return objectAnimator;
        }
    }

    public static final void navigateNext(SplashActivitySSB splashActivitySSB) {
        Objects.requireNonNull(splashActivitySSB);
        // Example: called 1500 ms after onCreate, this branch runs launchToMainActivity and does
        // not finish here; at 2500 ms the else branch runs.
        if (System.currentTimeMillis() - splashActivitySSB.startTime < 2000L) {
            ToMainActivityCoroutineKt.launchToMainActivity(splashActivitySSB);
        } else {
            if (AppSSB.isReady) {
                Intent intent;
                if (!splashActivitySSB.hotReboot) {
                    intent = new Intent(splashActivitySSB, HomeActivity.class);
                    splashActivitySSB.startActivity(intent);
                } else {
                    // On a hot reboot HomeActivity opens only if one of these checks holds;
                    // otherwise nothing is started and the splash just finishes.
                    boolean showHome = UserSegment.shouldShowDialog() || UserSegment.isPlanB();
                    if (showHome) {
                        intent = new Intent(splashActivitySSB, HomeActivity.class);
                        splashActivitySSB.startActivity(intent);
                    }
                }
            }
            // Runs on every path through the else branch, including when AppSSB.isReady is false
            // and no activity was started.
            splashActivitySSB.finish();
        }
    }
}
