/*
 * Decides marketing behaviour from the install referrer saved by InstallReferrerHandler and from
 * flags read from MMKV. shouldShowDialog chooses its rule from "dialogFunction". isPlanB assigns a
 * persistent random group, but only to users whose referrer isPaidReferrer recognises. Both return
 * false while the VPN is connected or the region check has flagged the device.
 */
package app.config;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beltato.browser.my.search.easy.core.AppSSB;
import com.tencent.mmkv.MMKV;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.RandomKt;

public final class UserSegment {
    /**
     * Only shouldShowDialog reads this switch; isPlanB ignores it.
     */
    public static boolean enabled = true;

    /**
     * Never true while disabled, VPN-connected or restricted. "dialogFunction" picks the rule: 1 always,
     * 3 referrers containing "fb4a" or "facebook.", 4 never, anything else (default 2)
     * isPaidReferrer.
     */
    public static final boolean shouldShowDialog() {
        if (!enabled || AppSSB.vpnConnected || RestrictedRegions.restricted) {
            return false;
        }
        // A missing referrer becomes an empty string, which no substring rule matches.
        String referrer = KvStore.store.decodeString("installReferrer");
        if (referrer == null) {
            referrer = "";
        }
        int dialogFunction = KvStore.store.decodeInt("dialogFunction", 2);
        if (dialogFunction == 1) {
            return true;
        }
        if (dialogFunction == 3) {
            return referrer.contains("fb4a") || referrer.contains("facebook.");
        }
        if (dialogFunction != 4) {
            return isPaidReferrer(referrer);
        }
        return false;
    }

    /**
     * Assigns group "a" or "b" once and stores it in "userType" for later calls. Without a marker,
     * or while the VPN is connected or restricted, it returns false and assigns nothing.
     */
    public static final boolean isPlanB() {
        boolean hasUserType;
        MMKV store = KvStore.store;
        String referrer = store.decodeString("installReferrer");
        if (referrer == null) {
            referrer = "";
        }
        if (!isPaidReferrer(referrer) || AppSSB.vpnConnected || RestrictedRegions.restricted) {
            return false;
        }
        String userType = store.decodeString("userType");
        if (userType == null) {
            userType = "";
        }
        if (userType.length() > 0) {
            hasUserType = true;
        } else {
            hasUserType = false;
        }
        if (!hasUserType) {
            int abPercent = store.decodeInt("ssbAb", 80);
            Logger.log("createPlan -->" + Integer.valueOf(abPercent));
            // nextInt(1, 100) gives a value from 1 to 99. With the default of 80, draws 1 to 79
            // give "b", about 80%. A value of 100 always gives "b", and 1 or less always gives
            // "a".
            if (abPercent > RandomKt.Random(System.currentTimeMillis()).nextInt(1, 100)) {
                userType = "b";
            } else {
                userType = "a";
            }
            Logger.log("ssb_user setUseType->" + userType);
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppSSB.getInstance());
            instance.setUserProperty("ssb_user", userType);
            // Stored so that later calls skip the draw and return the same group.
            store.encode("userType", userType);
        }
        // Any stored value other than "b" counts as group a.
        return Intrinsics.areEqual(userType, "b");
    }

    /**
     * Case-sensitive substring checks on the raw referrer. The percent-encoded patterns only match
     * text that has not been decoded, and an empty referrer matches none of them.
     */
    public static final boolean isPaidReferrer(String referrer) {
        return referrer.contains("fb4a") || referrer.contains("gclid") || referrer.contains("not%20set") || referrer.contains("youtubeads") || referrer.contains("%7B%22");
    }
}
