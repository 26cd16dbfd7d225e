/*
 * Supplies the server list. loadServers parses the JSON saved under "serverListStr", or the
 * built-in default when that key is absent. On any parse failure it falls back to the default
 * list, which the lazy DefaultServerList parses only once. If the vpn.serverHost system property
 * is set, it then overwrites every server's address before the list is returned.
 */
package app.config;

import kotlin.LazyKt;

import com.beltato.browser.my.search.easy.bean.SerListBean;
import com.beltato.browser.my.search.easy.bean.ServerBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

/**
 * 服务器配置管理类，负责从存储或本地默认配置加载服务器列表。
 */
public final class ServerConfig {
    public static ArrayList<String> preferredCities;
    /**
     * Parses the built-in JSON on the first getValue and returns that same object on every later
     * call.
     */
    public static final kotlin.Lazy serverListLazy;

    static {
        preferredCities = new ArrayList<>();
        serverListLazy = LazyKt.lazy(DefaultServerList.INSTANCE);
    }

    /**
     * 从存储加载服务器列表，失败时使用本地默认列表。
     *
     * @return 服务器列表
     */
    public static final ArrayList<ServerBean> loadServers() {
        SerListBean serListBean;
        try {
            // decodeString returns its second argument when the key is absent, so a fresh install
            // parses the built-in list.
            Object fromJson = new Gson().fromJson(KvStore.store.decodeString("serverListStr", "\n{\n  \"ssb_all\": [ \n    {\n      \"ssb_acc\": \"chacha20-ietf-poly1305\",\n      \"ssb_port\": 9734, \n      \"ssb_key\": \"YOUR_SERVER_KEY\",  \n      \"ssb_country\": \"South Korea\",  \n      \"ssb_city\": \"Seoul\",    \n      \"ssb_ip\": \"203.0.113.10\"\n    }\n   ]\n}\n"), SerListBean.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(mmkv.dec\u2026 SerListBean::class.java)");
            serListBean = (SerListBean) fromJson;
        } catch (Throwable th) {
            // Covers malformed JSON and also a stored "null": fromJson then returns null and the
            // not-null check throws. The failure is discarded and the cached default is used.
            kotlin.ResultKt.createFailure(th);
            Object localServerList = serverListLazy.getValue();
            serListBean = (SerListBean) localServerList;
            Intrinsics.checkNotNullExpressionValue(serListBean, "localServerList");
        }
        // A setting for runs and tests: -Dvpn.serverHost=127.0.0.1 points every server at this machine.
        String serverHost = System.getProperty("vpn.serverHost");
        if (serverHost != null) {
            // After a fallback these are the cached default objects. This change, and any change a
            // caller makes to the returned list, therefore persists into later fallbacks.
            for (ServerBean server : serListBean.getSsb_all()) {
                server.setSsb_ip(serverHost);
            }
        }
        return serListBean.getSsb_all();
    }

    /**
     * 解析本地默认服务器列表的惰性初始化函数。
     */
    public static final class DefaultServerList extends Lambda implements Function0 {
        public static final DefaultServerList INSTANCE = new DefaultServerList();

        public DefaultServerList() {
            super(0);
        }

        @Override
        public Object invoke() {
            Object fromJson = new Gson().fromJson("\n{\n  \"ssb_all\": [ \n    {\n      \"ssb_acc\": \"chacha20-ietf-poly1305\",\n      \"ssb_port\": 9734, \n      \"ssb_key\": \"YOUR_SERVER_KEY\",  \n      \"ssb_country\": \"South Korea\",  \n      \"ssb_city\": \"Seoul\",    \n      \"ssb_ip\": \"203.0.113.10\"\n    }\n   ]\n}\n", SerListBean.class);
            return (SerListBean) fromJson;
        }
    }
}
