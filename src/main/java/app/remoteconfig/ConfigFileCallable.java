/*
 * Runs one of two Remote Config loads as a Callable, chosen by which constructor was used:
 * fetching the component's default instance, or reading the storage client's JSON file into a
 * ConfigContainer. The file read returns null when the file is missing or its text is not valid
 * JSON. Other I/O errors close the stream and propagate to the caller.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind 0 builds the default Remote Config, and kind 1 reads the stored config file.
 */
public final class ConfigFileCallable implements Callable {
    /**
     * Is 0 or 1, as set by the constructor; any value other than 0 takes the file-reading branch.
     */
    public final int kind;
    public final Object source;

    public ConfigFileCallable(RemoteConfigComponent component) {
        this.kind = 0;
        this.source = component;
    }

    public ConfigFileCallable(ConfigStorageClient storage) {
        this.kind = 1;
        this.source = storage;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return ((RemoteConfigComponent) this.source).getDefault();
            default:
                ConfigStorageClient storage = (ConfigStorageClient) this.source;
                ConfigContainer container = null;
                // The read holds the storage lock, so it cannot overlap the deleteFile in
                // RemoteConfigFetchCallbacks.then(Task).
                synchronized (storage) {
                    FileInputStream fileInputStream = null;
                    try {
                        try {
                            fileInputStream = storage.context.openFileInput(storage.fileName);
                            // The buffer is sized from available() and filled by a single read
                            // call, then decoded as UTF-8 before JSON parsing.
                            int available = fileInputStream.available();
                            byte[] bytes = new byte[available];
                            fileInputStream.read(bytes, 0, available);
                            container = ConfigContainer.fromJson(new JSONObject(new String(bytes, "UTF-8")));
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        } catch (JSONException | FileNotFoundException e) {
                            // missing or unreadable file yields no container
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        }
                    } catch (Throwable th) {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        // Rethrows after closing, so an IOException from opening or reading the
                        // file reaches the caller.
                        throw th;
                    }
                }
                return container;
        }
    }
}
