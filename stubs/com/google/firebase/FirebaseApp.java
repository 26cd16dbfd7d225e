/*
 * Stands in for Firebase's app (com.google.firebase:firebase-common).
 * Only the members the app calls, under the SDK's names: the apps of this process, each with its
 * components (made on first use, e.g. remoteconfig.RemoteConfigComponent).
 */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    // guarded by FirebaseApp.class, as every static method here
    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final Context context;
    private final String name;
    private final FirebaseOptions options;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(INSTANCES.values());
    }

    public static synchronized FirebaseApp getInstance() {
        FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return app;
    }

    /** The default app: the existing one, or one from the resources' options (null, with a warning, without them). */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (INSTANCES.containsKey(DEFAULT_APP_NAME)) {
            return getInstance();
        }
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        if (options == null) {
            Log.w("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found.");
            return null;
        }
        return initializeApp(context, options);
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        if (INSTANCES.containsKey(DEFAULT_APP_NAME)) {
            throw new IllegalStateException("FirebaseApp name " + DEFAULT_APP_NAME + " already exists!");
        }
        FirebaseApp app = new FirebaseApp(context.getApplicationContext(), DEFAULT_APP_NAME, options);
        INSTANCES.put(DEFAULT_APP_NAME, app);
        return app;
    }

    /** Forgets every app, as a new process would start. */
    public static synchronized void clearInstancesForTest() {
        INSTANCES.clear();
    }

    public String getName() {
        return name;
    }

    /** This app's component of that class, made on first use from a (Context, FirebaseApp) constructor. */
    public <T> T get(Class<T> type) {
        synchronized (components) {
            Object component = components.get(type);
            if (component == null) {
                try {
                    // Any class with a public (Context, FirebaseApp) constructor becomes a
                    // component, unlike the SDK, which only returns components registered for the
                    // app.
                    component = type.getConstructor(Context.class, FirebaseApp.class).newInstance(context, this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No Firebase component " + type.getName(), e);
                }
                components.put(type, component);
            }
            return type.cast(component);
        }
    }
}
