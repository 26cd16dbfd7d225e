package app.remoteconfig;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Random;

/**
 * Stateless, and shared through INSTANCE.
 */
public final class NullProvider implements Provider {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object get() {
        Random random = RemoteConfigComponent.random;
        return null;
    }
}
