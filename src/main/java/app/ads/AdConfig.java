/*
 * Keeps daily ad show and click counters, fixed limits, and the ad list parsed on demand. The
 * counters are stored in KvStore under keys made of the local date as yyyy-MM-dd followed by
 * _click or _show. The static block reads today's counts once, when the class loads. Each setter
 * updates the static field and writes to the key built from the date at the moment of the call.
 * getAdList prefers cachedAdList and otherwise asks adListLazy, which runs AdListLoader once and
 * keeps its result.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.config.KvStore;

import com.beltato.browser.my.search.easy.ad.AdListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    public static AdListBean cachedAdList;
    public static int clickCount;
    public static int clickLimit;
    public static final Lazy adListLazy;
    public static final AdConfig INSTANCE;
    public static int showCount;
    public static int showLimit;

    static {
        INSTANCE = new AdConfig();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        stringBuilder.append("_click");
        // A key not yet written gives 0, so each new date starts counting from zero.
        clickCount = KvStore.store.getInt(stringBuilder.toString(), 0);
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        stringBuilder2.append("_show");
        showCount = KvStore.store.getInt(stringBuilder2.toString(), 0);
        // Fixed here rather than read from the loaded ad list.
        clickLimit = 15;
        showLimit = 50;
        // The lazy does not run AdListLoader when the class loads; it runs on the first getValue
        // call.
        adListLazy = LazyKt.lazy(AdListLoader.INSTANCE);
    }

    public final AdListBean getAdList() {
        AdListBean cachedAdList = this.cachedAdList;
        if (cachedAdList == null) {
            // getAdList reads cachedAdList but never sets it, so without an outside assignment
            // every call goes through the lazy, which hands back the same parsed object. The
            // following check throws if the loader returned null.
            cachedAdList = (AdListBean) adListLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(cachedAdList, "localAdcListBean");
        }
        return cachedAdList;
    }

    public final void setClickCount(int count) {
        clickCount = count;
        Object format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(format);
        stringBuilder.append("_click");
        // The key is rebuilt from the current date, so the value lands under that day's key, not
        // necessarily the one read at class load.
        KvStore.store.putInt(stringBuilder.toString(), count);
    }

    public final void setShowCount(int count) {
        showCount = count;
        Object format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(format);
        stringBuilder.append("_show");
        // Same scheme as setClickCount, with the _show suffix.
        KvStore.store.putInt(stringBuilder.toString(), count);
    }
}
