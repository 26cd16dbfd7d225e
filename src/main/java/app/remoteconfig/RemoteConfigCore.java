/*
 * Reads Remote Config values through a two-level lookup and converts experiment JSON for A/B
 * testing. getString and getLong first try the parameter handler's primary container, reporting
 * the key as used only when it is found there. They then try the fallback container, and finally
 * log the miss and return a default for the type. The caches, executor and A/B testing integration
 * are kept for RemoteConfigFetchCallbacks.
 */
package app.remoteconfig;

import com.google.firebase.abt.FirebaseABTesting;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigCore {
    public final FirebaseABTesting abtIntegration;
    /**
     * RemoteConfigFetchCallbacks reads the fetched and default caches together during activation,
     * and afterwards clears the fetched cache's pending task and deletes its file.
     */
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultCache;
    public final Executor executor;
    public final ConfigCacheClient fetchedCache;
    public final com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler;
    public final FirebaseInstallationsApi installations;
    /**
     * Resolves keys for getString and getLong through its primary and fallback containers.
     */
    public final ConfigGetParameterHandler valueStore;

    public RemoteConfigCore(Context context, com.google.firebase.FirebaseApp app, FirebaseInstallationsApi installationIds, FirebaseABTesting experimentTracker, Executor executor, ConfigCacheClient fetched, ConfigCacheClient defaults, ConfigCacheClient activated, com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler, ConfigGetParameterHandler resolver, com.google.firebase.remoteconfig.internal.ConfigMetadataClient options) {
        this.installations = installationIds;
        this.abtIntegration = experimentTracker;
        this.executor = executor;
        this.fetchedCache = fetched;
        this.defaultCache = defaults;
        this.activatedCache = activated;
        this.fetchHandler = handler;
        this.valueStore = resolver;
    }

    /**
     * For example, a key missing from primary but set to "x" in fallback returns "x" without
     * notifyUsed; a key missing from both logs the miss and returns the empty string, so callers
     * can test length() > 0.
     */
    public String getString(String key) {
        ConfigGetParameterHandler resolver = this.valueStore;
        ConfigContainer container = ConfigGetParameterHandler.readContainer(resolver.primary);
        String fallbackValue = null;
        String value;
        if (container != null) {
            try {
                // getString throws JSONException when the key is missing, and the catch turns that
                // into null so the lookup moves on to the fallback.
                value = container.configs.getString(key);
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value != null) {
            // The primary container is read again for the notification instead of reusing
            // container.
            resolver.notifyUsed(key, ConfigGetParameterHandler.readContainer(resolver.primary));
        } else {
            ConfigContainer fallbackContainer = ConfigGetParameterHandler.readContainer(resolver.fallback);
            if (fallbackContainer != null) {
                try {
                    fallbackValue = fallbackContainer.configs.getString(key);
                } catch (JSONException e) {
                    // missing key: treated as absent
                }
            }
            if (fallbackValue != null) {
                value = fallbackValue;
            } else {
                ConfigGetParameterHandler.logMissing(key, "String");
                value = "";
            }
        }
        return value;
    }

    /**
     * Uses the same order as getString; a key missing everywhere yields 0, so callers cannot tell
     * a stored 0 from a missing key.
     */
    public long getLong(String key) {
        ConfigGetParameterHandler resolver = this.valueStore;
        Long value = ConfigGetParameterHandler.readLong(resolver.primary, key);
        long longValue;
        if (value != null) {
            resolver.notifyUsed(key, ConfigGetParameterHandler.readContainer(resolver.primary));
            longValue = value;
        } else {
            Long fallbackValue = ConfigGetParameterHandler.readLong(resolver.fallback, key);
            if (fallbackValue != null) {
                longValue = fallbackValue;
            } else {
                ConfigGetParameterHandler.logMissing(key, "Long");
                longValue = 0L;
            }
        }
        return longValue;
    }

    /**
     * Turns each JSON object in the array into a map from its keys to their getString values,
     * keeping array order; for example, [{"experimentId":"a"}] gives one map {experimentId=a}, and
     * an empty array gives an empty list. Throws JSONException if an element is not an object.
     */
    public static List<Map<String, String>> parseExperiments(JSONArray experimentsJson) throws JSONException {
        ArrayList experiments = new ArrayList();
        for (int i = 0; i < experimentsJson.length(); i++) {
            HashMap experiment = new HashMap();
            JSONObject experimentJson = experimentsJson.getJSONObject(i);
            Iterator<String> keys = experimentJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                experiment.put(key, experimentJson.getString(key));
            }
            experiments.add(experiment);
        }
        return experiments;
    }
}
