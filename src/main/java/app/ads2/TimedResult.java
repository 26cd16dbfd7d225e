/*
 * Pairs a future with its expiry time, which is fixed at construction as clock.now() plus the
 * cache duration; for example, now 1000 and duration 300 give 1300.
 */
package app.ads2;

public final class TimedResult<S extends Signal<?>> {
    public final platform.TimeSource clock;
    public final AsyncResult<S> future;
    public final long expiryTimeMs;

    public TimedResult(AsyncResult<S> future, long cacheDurationMs, platform.TimeSource clock) {
        this.future = future;
        this.clock = clock;
        expiryTimeMs = clock.now() + cacheDurationMs;
    }
}
