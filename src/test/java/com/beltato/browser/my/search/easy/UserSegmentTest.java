/*
 * Tests UserSegment's two decisions, both read from KvStore. shouldShowDialog picks its rule from
 * dialogFunction and the install referrer, and is blocked by the enabled flag, a connected VPN or
 * a restricted region. isPlanB draws a user type once for non-organic installs, stores it and
 * reports it to analytics.
 */
package com.beltato.browser.my.search.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.KvStore;
import app.config.RestrictedRegions;
import app.config.UserSegment;

import com.beltato.browser.my.search.easy.core.AppSSB;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSegmentTest {
    @Before
    public void setUp() {
        AppState.reset();
    }

    /**
     * Both keys are written on every call, so one case never sees the values of the one before it.
     */
    private static boolean dialogFor(int function, String referrer) {
        KvStore.store.encode("dialogFunction", function);
        KvStore.store.encode("installReferrer", referrer);
        return UserSegment.shouldShowDialog();
    }

    @Test
    public void dialogFunctionPicksTheRule() {
        // Rule 1 shows the dialog for any referrer, even an empty one. Rule 3 shows it for fb4a
        // but not for gclid. Rule 4 refuses gclid, and rule 2 accepts gclid but refuses the
        // organic store referrer.
        assertTrue(dialogFor(1, ""));
        assertTrue(dialogFor(3, "utm_source=fb4a"));
        assertFalse(dialogFor(3, "gclid=1"));
        assertFalse(dialogFor(4, "gclid=1"));
        assertTrue(dialogFor(2, "gclid=1"));
        assertFalse(dialogFor(2, "utm_source=google-play&utm_medium=organic"));
    }

    @Test
    public void noDialogWhileDisabledConnectedOrRestricted() {
        // Each blocker is turned on alone and then reset, so every assert shows that single
        // condition suppresses the dialog.
        UserSegment.enabled = false;
        assertFalse(dialogFor(1, ""));
        UserSegment.enabled = true;
        AppSSB.vpnConnected = true;
        assertFalse(dialogFor(1, ""));
        AppSSB.vpnConnected = false;
        RestrictedRegions.restricted = true;
        assertFalse(dialogFor(1, ""));
    }

    @Test
    public void planBIsDrawnOnceForPaidInstalls() {
        KvStore.store.encode("installReferrer", "utm_source=google-play");
        // An organic install never draws, so userType stays unset.
        assertFalse(UserSegment.isPlanB()); // organic: no draw
        assertEquals(null, KvStore.store.decodeString("userType"));

        KvStore.store.encode("installReferrer", "youtubeads");
        KvStore.store.encode("ssbAb", 100); // every draw (1..99) is below: "b"
        assertTrue(UserSegment.isPlanB());
        assertEquals("b", KvStore.store.decodeString("userType"));
        assertEquals("b", FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).userProperties.get("ssb_user"));
        // Lowering ssbAb after the draw changes nothing, because the stored "b" is read back.
        KvStore.store.encode("ssbAb", 1);
        assertTrue(UserSegment.isPlanB()); // kept, not drawn again

        // Writing an empty userType makes isPlanB draw again, and against 1 no draw in 1..99 is
        // below, so the result is "a".
        KvStore.store.encode("userType", "");
        assertFalse(UserSegment.isPlanB()); // a new draw against 1: "a"
        assertEquals("a", KvStore.store.decodeString("userType"));

        // A connected VPN makes isPlanB false, even when the stored type is "b".
        AppSSB.vpnConnected = true;
        KvStore.store.encode("userType", "b");
        assertFalse(UserSegment.isPlanB());
    }
}
