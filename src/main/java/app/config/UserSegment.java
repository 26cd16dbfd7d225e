package app.config;

import a6.y_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beltato.browser.my.search.easy.core.AppSSB;
import com.tencent.mmkv.MMKV;

import logging.Logger;

import ub.n_2;

import app.ads2.cb_2;

public final class UserSegment {
    public static boolean enabled = true;

    /**
     * Never true while disabled, paused or restricted. "dialogFunction" picks the rule: 1 always,
     * 3 referrers containing "fb4a" or "facebook.", 4 never, anything else (default 2)
     * isReferrerBlocked.
     */
    public static final boolean shouldShowDialog() {
        if (!enabled || AppSSB.isPaused || RestrictedRegions.restricted) {
            return false;
        }
        // A missing referrer becomes empty, which matches no marker.
        String referrer = KvStore.store.b("installReferrer");
        if (referrer == null) {
            referrer = "";
        }
        int dialogFunction = KvStore.store.a("dialogFunction", 2);
        if (dialogFunction == 1) {
            return true;
        }
        if (dialogFunction == 3) {
            return n_2.v(referrer, "fb4a", false, 2) || n_2.v(referrer, "facebook.", false, 2);
        }
        if (dialogFunction != 4) {
            return isReferrerBlocked(referrer);
        }
        return false;
    }

    /**
     * Assigns group "a" or "b" once and stores it in "userType" for later calls. Without a marker,
     * or while paused or restricted, it returns false and assigns nothing.
     */
    public static final boolean isPlanB() {
        boolean hasUserType;
        MMKV store = KvStore.store;
        String referrer = store.b("installReferrer");
        if (referrer == null) {
            referrer = "";
        }
        if (!isReferrerBlocked(referrer) || AppSSB.isPaused || RestrictedRegions.restricted) {
            return false;
        }
        String userType = store.b("userType");
        if (userType == null) {
            userType = "";
        }
        if (userType.length() > 0) {
            hasUserType = true;
        } else {
            hasUserType = false;
        }
        if (!hasUserType) {
            int abPercent = store.a("ssbAb", 80);
            Logger.log(cb_2.h("createPlan -->", Integer.valueOf(abPercent)), null, 1);
            // "ssbAb" (default 80) is the threshold. With 80, a draw of 79 gives "b" and a draw of
            // 80 gives "a".
            if (abPercent > y_2.a(System.currentTimeMillis()).d(1, 100)) {
                userType = "b";
            } else {
                userType = "a";
            }
            Logger.log(cb_2.h("ssb_user setUseType->", userType), null, 1);
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppSSB.getInstance());
            // The group is reported as the "ssb_user" property before it is stored.
            instance.a.a(null, "ssb_user", userType, false);
            store.f("userType", userType);
        }
        return cb_2.a(userType, "b");
    }

    /**
     * True when the text contains any of these markers. An empty referrer never matches.
     */
    public static final boolean isReferrerBlocked(String str) {
        return n_2.v(str, "fb4a", false, 2) || n_2.v(str, "gclid", false, 2) || n_2.v(str, "not%20set", false, 2) || n_2.v(str, "youtubeads", false, 2) || n_2.v(str, "%7B%22", false, 2);
    }
}
