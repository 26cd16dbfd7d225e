/*
 * Stands in for Firebase Remote Config's component (com.google.firebase:firebase-config), which no registry
 * here serves. Only the members the app calls, under the SDK's names. FirebaseApp.get(RemoteConfigComponent.class)
 * makes one per app; it builds the app's RemoteConfigCore (FirebaseRemoteConfig's part that the app keeps).
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import app.remoteconfig.ConfigFileCallable;
import app.remoteconfig.RemoteConfigCore;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoteConfigComponent {
    private final Context context;
    private final FirebaseApp app;
    // one background thread runs every step of Remote Config, in order
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-RemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    private RemoteConfigCore defaultConfig;

    public RemoteConfigComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
        // the default instance is built ahead, in the background
        Tasks.call(executor, new ConfigFileCallable(this));
    }

    /** The app's Remote Config: its caches in files (fetched, defaults, activated), settings in preferences. */
    public synchronized RemoteConfigCore getDefault() {
        if (defaultConfig == null) {
            // The cache files and the settings preferences get fixed names here, the same for
            // every app, while the SDK builds each name from the app ID and namespace.
            ConfigCacheClient fetched = cache("fetch");
            ConfigCacheClient defaults = cache("defaults");
            ConfigCacheClient activated = cache("activate");
            ConfigMetadataClient metadata = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
            defaultConfig = new RemoteConfigCore(context, app, null, new FirebaseABTesting(), executor, fetched, defaults, activated,
                    new ConfigFetchHandler(executor, fetched, metadata), new ConfigGetParameterHandler(activated, defaults), metadata);
        }
        return defaultConfig;
    }

    private ConfigCacheClient cache(String name) {
        return new ConfigCacheClient(executor, new ConfigStorageClient(context, "frc_firebase_" + name + ".json"));
    }
}
