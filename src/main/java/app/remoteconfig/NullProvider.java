/*
 * A Provider whose get always returns null, whatever the caller asks for.
 */
package app.remoteconfig;

import com.google.firebase.inject.Provider;

/**
 * Stateless, and shared through INSTANCE.
 */
public final class NullProvider implements Provider {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object get() {
        return null;
    }
}
