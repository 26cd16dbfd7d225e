/*
 * Holds listener records in a copy-on-write list. removeListener matches by identity, flags each
 * matching record as removed and then drops it; the snapshot iterator allows that removal inside
 * the loop.
 */
package app.ads2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList<ListenerRecord> listeners = new CopyOnWriteArrayList<>();

    public final void removeListener(RegistryListener registryListener) {
        for (ListenerRecord next : this.listeners) {
            if (next.listener == registryListener) {
                next.removed = true;
                this.listeners.remove(next);
            }
        }
    }
}
