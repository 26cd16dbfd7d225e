/*
 * Stands in for Firebase Remote Config's settings store (com.google.firebase:firebase-config), which no
 * registry here serves. Only the members the app calls.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/**
 * The settings and fetch state: "minimum_fetch_interval_in_seconds" (unset: the default) and
 * "last_fetch_time_in_millis" (of the last successful fetch).
 */
public class ConfigMetadataClient {
    public final SharedPreferences prefs;

    public ConfigMetadataClient(SharedPreferences prefs) {
        // Only the raw preferences are exposed, while the SDK wraps them in accessors and also
        // stores the fetch status and backoff.
        this.prefs = prefs;
    }
}
