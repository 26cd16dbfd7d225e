package app.remoteconfig;

import inject.ValueProvider;

import java.util.Random;

/**
 * Stateless, and shared through INSTANCE.
 */
public final class RandomSupplier implements ValueProvider {
    public static final RandomSupplier INSTANCE = new RandomSupplier();

    @Override
    public final Object get() {
        Random random = ConfigComponent.random;
        return null;
    }
}
