/*
 * Stands in for Google Analytics for Firebase (com.google.firebase:firebase-analytics), which no registry
 * here serves. Only the members the app calls, under the SDK's names. Nothing is sent anywhere: what is
 * logged is kept in memory, in order, where a test can read it.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The names of the logged events, oldest first. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** Their parameters, at the same index. */
    public final List<Bundle> eventParams = Collections.synchronizedList(new ArrayList<>());
    /** The user properties set, by name (a null value removes one). */
    public final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            // Any name and parameters are logged as given, while the SDK checks event names for
            // length and reserved prefixes and does not log invalid events.
            events.add(name);
            eventParams.add(params);
        }
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            // Names and values are stored with no length or name checks, unlike the SDK.
            userProperties.put(name, value);
        }
    }
}
