/*
 * Stands in for Firebase Remote Config's cache (com.google.firebase:firebase-config), which no registry
 * here serves. Only the members the app calls.
 */
package com.google.firebase.remoteconfig.internal;

import app.remoteconfig.ConfigFileCallable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A container kept in memory in front of its file. */
public class ConfigCacheClient {
    public final Executor executor;
    public final ConfigStorageClient storage;
    /** The latest read or write (its result null: nothing kept); null until the first get(). */
    public Task<ConfigContainer> pending;

    public ConfigCacheClient(Executor executor, ConfigStorageClient storage) {
        this.executor = executor;
        this.storage = storage;
    }

    /** The kept container; the file is read (again after a failed read) on the executor. */
    public synchronized Task<ConfigContainer> get() {
        if (pending == null || (pending.isComplete() && !pending.isSuccessful())) {
            pending = Tasks.call(executor, new ConfigFileCallable(storage));
        }
        return pending;
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        // The write becomes the kept task at once, before it ends, so a failed write makes the
        // next get() read the file again; the SDK updates its in-memory copy only after a
        // successful write.
        pending = Tasks.call(executor, () -> {
            storage.write(container);
            return container;
        });
        return pending;
    }

    /** What get() gives, waiting up to 5 s; null when nothing is kept or the read failed. */
    public ConfigContainer getBlocking() {
        try {
            return Tasks.await(get(), 5, TimeUnit.SECONDS);
        } catch (Exception e) {
            return null;
        }
    }
}
