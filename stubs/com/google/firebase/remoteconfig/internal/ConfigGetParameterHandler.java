/*
 * Stands in for Firebase Remote Config's value lookup (com.google.firebase:firebase-config), which no
 * registry here serves. Only the members the app's RemoteConfigCore calls.
 */
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import org.json.JSONException;

/** Values are looked up in primary (the activated config), then in fallback (the defaults). */
public class ConfigGetParameterHandler {
    public final ConfigCacheClient primary;
    public final ConfigCacheClient fallback;

    public ConfigGetParameterHandler(ConfigCacheClient primary, ConfigCacheClient fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    public static ConfigContainer readContainer(ConfigCacheClient cache) {
        return cache.getBlocking();
    }

    /** The key's value as a Long; null when it is absent or no number. */
    public static Long readLong(ConfigCacheClient cache, String key) {
        ConfigContainer container = readContainer(cache);
        if (container == null) {
            return null;
        }
        try {
            return Long.valueOf(container.configs.getString(key));
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }

    /** Told of each value served from the activated config; nothing in this app listens for it. */
    public void notifyUsed(String key, ConfigContainer container) {
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
