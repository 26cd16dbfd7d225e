package app.config;

import androidx.activity.i_2;

import com.beltato.browser.my.search.easy.bean.SerListBean;
import com.beltato.browser.my.search.easy.bean.ServerBean;

import java.util.ArrayList;

import mb.a_2;

import nb.j_2;

import app.ads2.cb_2;

import json.h_2;

/**
 * 服务器配置管理类，负责从存储或本地默认配置加载服务器列表。
 */
public final class ServerConfig {
    public static final ServerConfig INSTANCE;
    public static ArrayList<String> serverNames;
    public static final bb.d_2 serverListLazy;

    static {
        INSTANCE = null;
        serverNames = new ArrayList<>();
        // The built-in JSON is only reached when loadServers falls back, so it is not parsed while
        // stored data decodes.
        serverListLazy = i_2.l(DefaultServerList.INSTANCE);
    }

    /**
     * 从存储加载服务器列表，失败时使用本地默认列表。
     *
     * @return 服务器列表
     */
    public static final ArrayList<ServerBean> loadServers() {
        // Data stored under "serverListStr" takes precedence. The same built-in JSON that
        // DefaultServerList parses is passed along with the key. Any Throwable while reading or
        // decoding sends control to the built-in list.
        SerListBean serListBean;
        try {
            Object fromJson = new h_2().b(KvStore.store.c("serverListStr", "\n{\n  \"ssb_all\": [ \n    {\n      \"ssb_acc\": \"chacha20-ietf-poly1305\",\n      \"ssb_port\": 9734, \n      \"ssb_key\": \"YOUR_SERVER_KEY\",  \n      \"ssb_country\": \"South Korea\",  \n      \"ssb_city\": \"Seoul\",    \n      \"ssb_ip\": \"203.0.113.10\"\n    }\n   ]\n}\n"), SerListBean.class);
            // A failure raised by this check is handled the same way as a parse failure: the catch
            // below switches to the built-in list.
            cb_2.c(fromJson, "Gson().fromJson(mmkv.dec\u2026 SerListBean::class.java)");
            serListBean = (SerListBean) fromJson;
        } catch (Throwable th) {
            f0.h_2.a(th);
            Object localServerList = ((bb.h_2) serverListLazy).getValue();
            serListBean = (SerListBean) localServerList;
            cb_2.c(serListBean, "localServerList");
        }
        return serListBean.getSsb_all();
    }

    /**
     * 解析本地默认服务器列表的惰性初始化函数。
     */
    public static final class DefaultServerList extends j_2 implements a_2 {
        public static final DefaultServerList INSTANCE = new DefaultServerList();

        public DefaultServerList() {
            super(0);
        }

        /**
         * Reached through serverListLazy. It parses the same fixed text that loadServers passes
         * with its key, so both paths give the same one-entry list.
         */
        @Override
        public Object b() {
            Object fromJson = new h_2().b("\n{\n  \"ssb_all\": [ \n    {\n      \"ssb_acc\": \"chacha20-ietf-poly1305\",\n      \"ssb_port\": 9734, \n      \"ssb_key\": \"YOUR_SERVER_KEY\",  \n      \"ssb_country\": \"South Korea\",  \n      \"ssb_city\": \"Seoul\",    \n      \"ssb_ip\": \"203.0.113.10\"\n    }\n   ]\n}\n", SerListBean.class);
            return (SerListBean) fromJson;
        }
    }
}
