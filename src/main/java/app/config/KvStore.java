/*
 * Shared default MMKV instance, created once when the class loads.
 */
package app.config;

import com.tencent.mmkv.MMKV;

/**
 * 默认的MMKV存储实例。
 */
public final class KvStore {
    public static final MMKV store;

    static {
        store = MMKV.defaultMMKV();
    }
}
