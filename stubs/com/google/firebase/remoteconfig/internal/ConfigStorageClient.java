/*
 * Stands in for Firebase Remote Config's file storage (com.google.firebase:firebase-config), which no
 * registry here serves. Only the members the app calls, under the SDK's names. The file is read by the
 * app's ConfigFileCallable and deleted by RemoteConfigFetchCallbacks, both under this object's lock.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** One container kept as UTF-8 JSON in the app's files directory. */
public class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    /**
     * Each construction makes a separate client that locks only itself, while the SDK hands out
     * one shared client per file name through getInstance.
     */
    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public synchronized Void write(ConfigContainer container) throws IOException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(container.toString().getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }
}
