/*
 * Supplies random numbers from the calling thread's own ThreadLocalRandom instead of a shared
 * generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.ads2.cb_2;

public final class ThreadLocalRandomSource extends pb.a_2 {
    @Override
    public int d(int i, int i2) {
        // Returns a value from i inclusive to i2 exclusive, and throws IllegalArgumentException
        // when i is not less than i2.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public Random e() {
        Random current = ThreadLocalRandom.current();
        cb_2.c(current, "current()");
        return current;
    }
}
