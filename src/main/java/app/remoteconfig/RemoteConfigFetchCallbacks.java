package app.remoteconfig;

import android.util.Log;

import abt.ExperimentException;

import adconfig.AdListStore;

import com.beltato.browser.my.search.easy.ad.AdListBean;
import com.beltato.browser.my.search.easy.bean.FastListBean;
import com.tencent.mmkv.MMKV;

import configdata.ConfigCache;
import configdata.ConfigContainer;
import configdata.ConfigStorage;

import continuations.FetchContinuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import json.JsonMapper;

import logs.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;

import result.Failures;

import store.Prefs;
import store.QuickLinks;

import strings.StringAppender;

import tasks.PendingTask;
import tasks.ResultStep;
import tasks.TaskListener;
import tasks.TaskStep;
import tasks.TaskUtil;

import text.LongAppender;

import app.ads2.NullChecks;

/**
 * A single object that acts as fetch step, completion listener and activation step for one core.
 */
public final class RemoteConfigFetchCallbacks implements ResultStep, TaskStep, TaskListener {
    public final RemoteConfigCore core;

    public RemoteConfigFetchCallbacks(RemoteConfigCore core, int variant) {
        this.core = core;
    }

    @Override
    public PendingTask fetchConfigs(Object task) {
        final RemoteConfigCore remoteConfigCore = this.core;
        Void input = (Void) task;
        final PendingTask<ConfigContainer> fetched = remoteConfigCore.fetchedCache.get();
        final PendingTask<ConfigContainer> defaults = remoteConfigCore.defaultCache.get();
        // Both cache reads start before the wait, and the continuation receives both tasks.
        return TaskUtil.whenAll(fetched, defaults).continueWithTask(remoteConfigCore.executor, new FetchContinuation(remoteConfigCore, fetched, defaults));
    }

    @Override
    public void onTaskComplete(PendingTask task) {
        RemoteConfigCore remoteConfigCore = this.core;
        NullChecks.checkNotNull(remoteConfigCore, "$this_run");
        NullChecks.checkNotNull(task, "it");
        // On a failed task nothing is read or stored.
        if (task.isSuccessful()) {
            // A missing key yields "" from getString and 0 from getLong. The length and
            // greater-than-zero checks below therefore skip absent values and keep what is already
            // stored.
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
            LongAppender.append(builder, "--", ab, " -");
            StringAppender.append(builder, quickLinks, "- ", serverList, " \n ");
            String message = builder.append(adConfig).toString();
            DebugLog.log(message, null, 1);
            // Parsing comes before saving. Malformed JSON throws before the raw string is
            // persisted, so a bad value never replaces the stored ssb_adc.
            if (adConfig.length() > 0) {
                try {
                    AdListStore adListStore = AdListStore.INSTANCE;
                    AdListStore.adList = new JsonMapper().fromJson(adConfig, AdListBean.class);
                    Prefs.mmkv.f("ssb_adc", adConfig);
                } catch (Throwable e) {
                    Failures.capture(e);
                }
            }
            if (serverList.length() > 0) {
                // Saved raw, without any parsing.
                Prefs.mmkv.f("serverListStr", serverList);
            }
            if (quickLinks.length() > 0) {
                // Assignment is the last step, so any failure while parsing leaves the current
                // links in place.
                try {
                    QuickLinks quickLinksStore = QuickLinks.INSTANCE;
                    ArrayList<String> ssb_sma = new JsonMapper().fromJson(quickLinks, FastListBean.class).getSsb_sma();
                    NullChecks.checkNotNull(ssb_sma, "<set-?>");
                    QuickLinks.links = ssb_sma;
                } catch (Throwable e) {
                    Failures.capture(e);
                }
            }
            // The int cast keeps only the low 32 bits. For example, 4294967297 becomes 1.
            if (popup > 0L) {
                Prefs.mmkv.e("dialogPopup", (int) popup);
            }
            if (function > 0L) {
                Prefs.mmkv.e("dialogFunction", (int) function);
            }
            if (ab > 0L) {
                MMKV mmkv = Prefs.mmkv;
                // userType is reset to empty whenever a positive ab value arrives.
                mmkv.f("userType", "");
                mmkv.e("ssbAb", (int) ab);
            }
        }
    }

    @Override
    public Object activateConfigs(PendingTask task) {
        final RemoteConfigCore remoteConfigCore = this.core;
        Objects.requireNonNull(remoteConfigCore);
        Object obj = false;
        if (task.isSuccessful()) {
            final ConfigCache fetchedCache = remoteConfigCore.fetchedCache;
            synchronized (fetchedCache) {
                // After a successful activation, the fetched cache is cleared both in memory and
                // on disk.
                fetchedCache.pending = TaskUtil.forResult(null);
            }
            ConfigStorage storage = fetchedCache.storage;
            synchronized (storage) {
                // Deletion holds the storage lock, which is the same lock ConfigFileCallable reads
                // under.
                storage.context.deleteFile(storage.fileName);
            }
            if (task.getResult() != null) {
                final JSONArray jSONArray = ((ConfigContainer) task.getResult()).experiments;
                // Experiments are pushed only when an integration exists. Parse or update failures
                // are logged and do not change the result.
                if (remoteConfigCore.abtIntegration != null) {
                    try {
                        final List<Map<String, String>> parseExperiments = RemoteConfigCore.parseExperiments(jSONArray);
                        remoteConfigCore.abtIntegration.replaceAll(parseExperiments);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ExperimentException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            obj = true;
        }
        return obj;
    }
}
