/*
 * Stands in for Firebase Remote Config's config container (com.google.firebase:firebase-config), which no
 * registry here serves. Only the members the app calls.
 */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One set of config values (key -> value) with its A/B experiments. */
public class ConfigContainer {
    public final JSONObject configs;
    public final JSONArray experiments;

    public ConfigContainer(JSONObject configs, JSONArray experiments) {
        this.configs = configs;
        this.experiments = experiments;
    }

    /** Back from the form toString() gives (the cache files hold it). */
    public static ConfigContainer fromJson(JSONObject json) throws JSONException {
        // Only "configs" and "experiments" are read, while the SDK's containers also hold a fetch
        // time and use other JSON keys.
        return new ConfigContainer(json.getJSONObject("configs"), json.getJSONArray("experiments"));
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("configs", configs).put("experiments", experiments).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
