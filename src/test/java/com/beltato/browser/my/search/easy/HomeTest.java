/*
 * Drives HomeActivity under Robolectric and checks three things: where its three buttons lead,
 * that its ad card fills with a native ad view, and when it opens the VPN screen by itself or
 * shows the promo dialog. Values written to KvStore before home() is called decide what the
 * activity does while it is being created. Analytics events are read back from the
 * FirebaseAnalytics instance's events list, with the newest last.
 */
package com.beltato.browser.my.search.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import app.config.KvStore;
import app.config.UserSegment;
import app.databinding.ActivityHomeBinding;

import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.setting.SettingActivity;
import com.beltato.browser.my.search.easy.vpn.VpnMainActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        // This must run before any activity is built, because the static flags and KvStore keys
        // that HomeActivity reads during creation would otherwise carry over from an earlier test.
        AppState.reset();
    }

    private static HomeActivity home() {
        // setup() runs create, start and resume, so the activity is in front before the delayed
        // work is let run.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling 300 ms leaves 100 ms of margin over that wait. Without it, neither the plan B
        // start nor the promo dialog would have happened yet when the tests look for them.
        AppState.idle(300); // ShowVActionCoroutine waits 200 ms
        return home;
    }

    private static String lastEvent() {
        // The list keeps events in the order they were logged. An empty list makes get(-1) throw,
        // so callers must have logged something first.
        List<String> events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events;
        return events.get(events.size() - 1);
    }

    @Test
    public void theThreeButtonsOpenBrowserVpnAndSettings() {
        HomeActivity home = home();
        ActivityHomeBinding binding = home.getBinding();
        binding.browserButton.performClick();
        // Each click is checked straight away, so the next started activity is always the one that
        // click caused.
        assertEquals(MainActivity.class.getName(), AppState.next(home));
        binding.vpnButton.performClick();
        assertEquals(VpnMainActivity.class.getName(), AppState.next(home));
        binding.settingsButton.performClick();
        assertEquals(SettingActivity.class.getName(), AppState.next(home));
    }

    @Test
    public void showsItsNativeAdInTheCard() {
        HomeActivity home = home();
        // This extra time lets the native ad load and be added as the card's first child.
        AppState.idle(1000);
        assertTrue(home.getBinding().adCardView.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void planBOpensTheVpnScreenAndConnects() {
        // A referrer with gclid makes this a paid install, and ssbAb 100 makes every draw come out
        // "b". Together they make opening Home alone start the VPN screen.
        KvStore.store.encode("installReferrer", "utm_source=google&gclid=x");
        KvStore.store.encode("ssbAb", 100);
        HomeActivity home = home();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VpnMainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("autoConnectV", false));
        assertTrue(intent.getBooleanExtra("isPlanB", false));
    }

    @Test
    public void promoDialogConnectsOrCancelsOnATap() {
        // Rule 1 shows the dialog for any referrer, as UserSegmentTest checks.
        KvStore.store.encode("dialogFunction", 1);
        HomeActivity home = home();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(UserSegment.enabled); // shown once until re-armed
        assertEquals("ssb_pop_sh", lastEvent());
        AppState.tap(dialog.getView().findViewById(R.id.tv_connect));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VpnMainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("autoConnectV", false));
        // Connecting from the dialog sets autoConnectV but never isPlanB, which tells it apart
        // from the plan B start above.
        assertFalse(intent.hasExtra("isPlanB"));
        assertEquals("ssb_pop_click", lastEvent());
        // The 100 ms lets the dismissal be committed before the fragment lookup.
        AppState.idle(100);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog"));

        UserSegment.enabled = true; // a new intent shows it again
        // A new intent runs the promo check again after the same 200 ms wait, which the 300 ms
        // idle covers.
        home.onNewIntent(new Intent());
        AppState.idle(300);
        dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        AppState.tap(dialog.getView().findViewById(R.id.tv_cancel));
        assertEquals("ssb_pop_cancel", lastEvent());
        // Cancel only logs its event and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        AppState.idle(100);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
