/*
 * The Void task only signals that both reads have finished, and its own result is ignored. Whether
 * activation happens is decided from the fetched read held in a field, and the true or false
 * result comes from the callback chained after the write.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Activation, once both cache reads of RemoteConfigFetchCallbacks.then(Void) are done: a fetched
 * container becomes the activated one, and RemoteConfigFetchCallbacks.then(Task) then clears the
 * fetched cache. The result is whether anything was activated.
 */
public final class ActivateContinuation implements Continuation<Void, Task<Object>> {
    /**
     * Supplies both the activated cache that receives the container and the executor the follow-up
     * callback runs on.
     */
    public final RemoteConfigCore core;
    public final Task<ConfigContainer> fetched;
    public final Task<ConfigContainer> defaults;

    public ActivateContinuation(RemoteConfigCore core, Task<ConfigContainer> fetched, Task<ConfigContainer> defaults) {
        this.core = core;
        this.fetched = fetched;
        this.defaults = defaults;
    }

    @Override
    public Task<Object> then(Task<Void> task) {
        // Nothing fetched since the last activation (or the read failed): nothing to activate.
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        // Writing the fetched container into activatedCache chains RemoteConfigFetchCallbacks with
        // action 1 on core.executor. The Boolean result therefore comes from that callback, not
        // from this method.
        return core.activatedCache.put(fetched.getResult()).continueWith(core.executor, new RemoteConfigFetchCallbacks(core, 1));
    }
}
