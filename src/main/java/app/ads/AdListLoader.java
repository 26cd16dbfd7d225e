/*
 * Produces the AdListBean that AdConfig holds in adListLazy. invoke reads the JSON stored under
 * ssb_adc in KvStore and parses it with Gson. When nothing is stored, the getString default
 * supplies an embedded JSON document. When parsing throws, the same embedded text is parsed
 * instead, so a bad stored value falls back to the built-in placements. AdConfig reaches it only
 * through the lazy, which keeps the first successful result.
 */
package app.ads;

import app.config.KvStore;

import com.beltato.browser.my.search.easy.ad.AdListBean;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdListLoader extends Lambda implements Function0 {
    /**
     * Shared instance handed to LazyKt.lazy in AdConfig; it has no fields, so one object serves
     * every call.
     */
    public static final AdListLoader INSTANCE = new AdListLoader();

    public AdListLoader() {
        // Lambda takes the function's arity, and 0 matches Function0, whose invoke has no
        // parameters.
        super(0);
    }

    // Reads the stored ad configuration, falling back to the built-in default when it cannot be parsed.
    @Override
    public Object invoke() {
        // Left unassigned here; each branch below assigns it before the return.
        AdListBean adListBean;
        try {
            // getString gives the stored text when ssb_adc exists and the embedded default
            // otherwise. So the catch is reached only for a stored value that Gson cannot turn
            // into AdListBean.
            adListBean = new Gson()
                    .fromJson(KvStore.store.getString("ssb_adc",
                    "\n{\n  \"sasb_udstilling\":50,\n  \"sasb_klik\":15,\n  \"sasb_appopen\": [\n    {\n      \"sasb_type\": \"o\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000001\"\n    }\n  ],\n  \"sasb_nati_his\": [\n    {\n      \"sasb_type\": \"n\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000002\"\n    }\n  ],\n  \"sasb_inte_more\": [\n    {\n      \"sasb_type\": \"i\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000003\"\n    }\n  ],\n  \"ssb_home\": [\n    {\n      \"sasb_type\": \"n\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000004\"\n    }\n  ],  \n  \"ssb_v\": [\n    {\n      \"sasb_type\": \"n\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000005\"\n    }\n  ],\n  \"ssb_r\": [\n    {\n      \"sasb_type\": \"n\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000006\"\n    }\n  ],\n  \"ssb_l\": [\n    {\n      \"sasb_type\": \"i\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000007\"\n    }\n  ],\n  \"ssb_return\": [\n    {\n      \"sasb_type\": \"i\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000008\"\n    }\n  ]\n}\n"),
                    AdListBean.class);
        } catch (Exception ex) {
            // Reached when the stored JSON cannot be parsed into AdListBean. This text must match
            // the default above so both paths give the same list. It sets sasb_udstilling to 50
            // and sasb_klik to 15, the same numbers AdConfig uses for showLimit and clickLimit,
            // and each placement gets one admob entry with hierarki 1. An error while parsing this
            // text is not caught and leaves invoke().
            adListBean = new Gson()
                    .fromJson("\n{\n  \"sasb_udstilling\":50,\n  \"sasb_klik\":15,\n  \"sasb_appopen\": [\n    {\n      \"sasb_type\": \"o\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000001\"\n    }\n  ],\n  \"sasb_nati_his\": [\n    {\n      \"sasb_type\": \"n\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000002\"\n    }\n  ],\n  \"sasb_inte_more\": [\n    {\n      \"sasb_type\": \"i\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000003\"\n    }\n  ],\n  \"ssb_home\": [\n    {\n      \"sasb_type\": \"n\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000004\"\n    }\n  ],  \n  \"ssb_v\": [\n    {\n      \"sasb_type\": \"n\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000005\"\n    }\n  ],\n  \"ssb_r\": [\n    {\n      \"sasb_type\": \"n\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000006\"\n    }\n  ],\n  \"ssb_l\": [\n    {\n      \"sasb_type\": \"i\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000007\"\n    }\n  ],\n  \"ssb_return\": [\n    {\n      \"sasb_type\": \"i\",\n      \"sasb_hierarki\": 1,\n      \"sasb_datakilde\": \"admob\",\n      \"sasb_id\": \"ca-app-pub-0000000000000000/0000000008\"\n    }\n  ]\n}\n",
                    AdListBean.class);
        }
        // The object goes back to the lazy in AdConfig, where getAdList checks that it is not
        // null.
        return adListBean;
    }
}
