/*
 * Drives Remote Config activation and applies the resulting values to app settings. The Void step
 * waits for the fetched and default cache tasks, then continues with ActivateContinuation on the
 * core's executor. The Task step takes a task whose result is the activated container; it clears
 * the fetched cache and its file, passes experiments to A/B testing and returns true or false.
 * onComplete, on success, reads the ad, server list, quick link and dialog keys and stores them in
 * MMKV or static fields. The three callbacks share only the core reference.
 */
package app.remoteconfig;

import android.util.Log;

import com.google.firebase.abt.AbtException;

import app.ads.AdConfig;

import com.beltato.browser.my.search.easy.ad.AdListBean;
import com.beltato.browser.my.search.easy.bean.FastListBean;
import com.tencent.mmkv.MMKV;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.ResultKt;

import app.config.KvStore;
import app.config.ServerConfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single object that acts as activate step, completion listener and activation result step for one core.
 */
public final class RemoteConfigFetchCallbacks implements Continuation<ConfigContainer, Object>, SuccessContinuation<Void, Object>, OnCompleteListener<Object> {
    public final RemoteConfigCore core;

    public RemoteConfigFetchCallbacks(RemoteConfigCore core, int variant) {
        this.core = core;
    }

    @Override
    public Task then(Void unused) {
        final RemoteConfigCore remoteConfigCore = this.core;
        final Task<ConfigContainer> fetched = remoteConfigCore.fetchedCache.get();
        final Task<ConfigContainer> defaults = remoteConfigCore.defaultCache.get();
        // Both cache reads start before whenAll, and ActivateContinuation receives both task
        // objects so it can read their results once both have finished.
        return Tasks.whenAll(fetched, defaults).continueWithTask(remoteConfigCore.executor, new ActivateContinuation(remoteConfigCore, fetched, defaults));
    }

    @Override
    public void onComplete(Task task) {
        RemoteConfigCore remoteConfigCore = this.core;
        Intrinsics.checkNotNull(remoteConfigCore, "$this_run");
        Intrinsics.checkNotNull(task, "it");
        // Nothing is read or stored when the task failed. Missing string keys come back as "" and
        // missing long keys as 0, so the length and > 0 checks below skip them.
        if (task.isSuccessful()) {
            String adConfig = remoteConfigCore.getString("sasb_reklame");
            long function = remoteConfigCore.getLong("ssb_function");
            long popup = remoteConfigCore.getLong("ssb_popup");
            long ab = remoteConfigCore.getLong("ssb_ab");
            String serverList = remoteConfigCore.getString("ssb_all");
            String quickLinks = remoteConfigCore.getString("ssb_sma");
            StringBuilder builder = new StringBuilder();
            builder.append("remote configure -->");
            builder.append(function);
            builder.append("--");
            builder.append(popup);
            builder.append("--").append(ab).append(" -");
            builder.append(quickLinks).append("- ").append(serverList).append(" \n ");
            // For example, function 1, popup 2 and ab 0 give "remote configure -->1--2--0 -"
            // followed by the quick links, the server list, a newline and the ad config.
            String message = builder.append(adConfig).toString();
            Logger.log(message);
            if (adConfig.length() > 0) {
                try {
                    // The raw JSON is saved under "ssb_adc" only after Gson has parsed it. On a
                    // parse error, createFailure builds a failure value that is then dropped, so
                    // the previous cachedAdList and the stored string stay as they were.
                    AdConfig.cachedAdList = new Gson().fromJson(adConfig, AdListBean.class);
                    KvStore.store.encode("ssb_adc", adConfig);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            if (serverList.length() > 0) {
                // The server list is stored as raw text and is not parsed.
                KvStore.store.encode("serverListStr", serverList);
            }
            if (quickLinks.length() > 0) {
                try {
                    ArrayList<String> ssb_sma = new Gson().fromJson(quickLinks, FastListBean.class).getSsb_sma();
                    // checkNotNull throws if ssb_sma is absent from the JSON, and the catch drops
                    // that error, leaving preferredCities unchanged.
                    Intrinsics.checkNotNull(ssb_sma, "<set-?>");
                    ServerConfig.preferredCities = ssb_sma;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            if (popup > 0L) {
                // The cast keeps only the low 32 bits, so 4294967298 would be stored as 2.
                KvStore.store.encode("dialogPopup", (int) popup);
            }
            if (function > 0L) {
                KvStore.store.encode("dialogFunction", (int) function);
            }
            if (ab > 0L) {
                MMKV mmkv = KvStore.store;
                // A positive ab value also resets "userType" to the empty string before the ab
                // value is stored.
                mmkv.encode("userType", "");
                mmkv.encode("ssbAb", (int) ab);
            }
        }
    }

    @Override
    public Object then(Task task) {
        final RemoteConfigCore remoteConfigCore = this.core;
        Objects.requireNonNull(remoteConfigCore);
        // Stays false when the task failed, so callers get false rather than an exception.
        Object activated = false;
        if (task.isSuccessful()) {
            final ConfigCacheClient fetchedCache = remoteConfigCore.fetchedCache;
            synchronized (fetchedCache) {
                // The fetched cache's pending task becomes a completed null result under the
                // cache's lock, and its file is deleted under the same storage lock that
                // ConfigFileCallable reads under.
                fetchedCache.pending = Tasks.forResult(null);
            }
            ConfigStorageClient storage = fetchedCache.storage;
            synchronized (storage) {
                storage.context.deleteFile(storage.fileName);
            }
            if (task.getResult() != null) {
                final JSONArray experiments = ((ConfigContainer) task.getResult()).experiments;
                // Without an A/B testing integration the experiments are ignored; parse and update
                // errors are only logged and do not change the true result.
                if (remoteConfigCore.abtIntegration != null) {
                    try {
                        final List<Map<String, String>> experimentMaps = RemoteConfigCore.parseExperiments(experiments);
                        remoteConfigCore.abtIntegration.replaceAllExperiments(experimentMaps);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                // A null container still counts as activated.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        }
        return activated;
    }
}
