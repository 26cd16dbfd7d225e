package app.remoteconfig;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Random;

/**
 * Stateless, and shared through INSTANCE.
 */
public final class RandomSupplier implements Provider {
    public static final RandomSupplier INSTANCE = new RandomSupplier();

    @Override
    public final Object get() {
        Random random = RemoteConfigComponent.random;
        return null;
    }
}
