/*
 * Stands in for Firebase Remote Config's fetch handler (com.google.firebase:firebase-config), which no
 * registry here serves. Only the members the app calls.
 * The Firebase backend cannot be had here: the fetch answer is read from the URL in the system property
 * firebase.remoteconfig.backend (a file: URL, or an http: one on this machine), in the form of the Remote
 * Config REST API's answer: {"entries": {"key": "value", ...}}. Without the property every fetch fails, as
 * it would offline.
 */
package com.google.firebase.remoteconfig.internal;

import app.remoteconfig.RemoteConfigException;
import app.remoteconfig.RemoteConfigStatusException;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFetchHandler {
    public static final String BACKEND_PROPERTY = "firebase.remoteconfig.backend";
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);
    private static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final Executor executor;
    public final ConfigCacheClient fetchedCache;
    public final ConfigMetadataClient metadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedCache, ConfigMetadataClient metadata) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.metadata = metadata;
    }

    /**
     * Asks the backend and keeps its answer in the fetched cache; within the minimum interval since the
     * last successful fetch it does not ask again and gives what the fetched cache holds.
     */
    public Task<ConfigContainer> fetch(long minimumFetchIntervalInSeconds) {
        return fetchedCache.get().continueWithTask(executor, cached -> {
            long now = System.currentTimeMillis();
            long lastFetchTime = metadata.prefs.getLong(LAST_FETCH_TIME, -1L);
            if (lastFetchTime >= 0 && now - lastFetchTime < TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
                // The cached container itself is returned, where the SDK's fetch returns a
                // FetchResponse that marks local storage as used.
                return cached;
            }
            JSONObject answer = download();
            JSONObject entries = answer.optJSONObject("entries");
            JSONArray experiments = answer.optJSONArray("experimentDescriptions");
            Task<ConfigContainer> kept = fetchedCache.put(new ConfigContainer(
                    entries != null ? entries : new JSONObject(), experiments != null ? experiments : new JSONArray()));
            metadata.prefs.edit().putLong(LAST_FETCH_TIME, now).apply();
            return kept;
        });
    }

    private static JSONObject download() throws Exception {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null) {
            throw new RemoteConfigException("No Remote Config backend: the system property " + BACKEND_PROPERTY + " is not set.");
        }
        // No installation ID or token is sent, unlike the SDK's fetch request.
        URLConnection connection = new URL(backend).openConnection();
        if (connection instanceof HttpURLConnection) {
            int status = ((HttpURLConnection) connection).getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 only fails this fetch, while the SDK also records the
                // failure and, for statuses such as 429 or 503, holds back later fetches with a
                // backoff.
                throw new RemoteConfigStatusException(status, "Fetch failed with HTTP status " + status + ".");
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
