/*
 * Fans media load events out to registered listeners, delivering each event on the handler stored
 * with that listener. Every notify method walks the listener list and gives HandlerUtil.postOrRun
 * a task that carries this dispatcher, the listener and the event data. copyWithWindow makes a
 * dispatcher for another window index and period key. That copy shares the same listener list
 * object, so a registration made through any copy is seen by all of them.
 */
package app.ads2;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import runnables.DispatchRunnable;

public final class EventDispatcher {
    /**
     * CopyOnWriteArrayList iterators work on a snapshot, so a listener added or removed during a
     * dispatch loop does not change that loop.
     */
    public final CopyOnWriteArrayList<ListenerEntry> listeners;
    public final PeriodKey mediaPeriod;
    public final int windowIndex;

    /**
     * Starts with no listeners, window index 0 and no period key.
     */
    public EventDispatcher() {
        this.listeners = new CopyOnWriteArrayList<>();
        this.windowIndex = 0;
        this.mediaPeriod = null;
    }

    /**
     * Returns TimeConversion.convert(j); the special value -9223372036854775807 is returned as it
     * is.
     */
    public static final long adjustTime(long j) {
        long c = TimeConversion.convert(j);
        if (c == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return c;
    }

    public final EventDispatcher copyWithWindow(int i, PeriodKey periodKey) {
        return new EventDispatcher(this.listeners, i, periodKey);
    }

    public final void notifyMediaLoad(final MediaData mediaData) {
        Iterator<ListenerEntry> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            final MediaEventListener listener = next.listener;
            HandlerUtil.postOrRun(next.handler, new DispatchRunnable(this, listener, mediaData));
        }
    }

    public final void notifyLoadStarted(final LoadEvent loadEvent, final MediaData mediaData) {
        Iterator<ListenerEntry> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            final MediaEventListener listener = next.listener;
            // The last argument selects the event type inside LoadEventTask: 0 here for started, 1
            // for completed and 2 for canceled.
            HandlerUtil.postOrRun(next.handler, new LoadEventTask(this, listener, loadEvent, mediaData, 0));
        }
    }

    public final void notifyLoadCompleted(final LoadEvent loadEvent, final MediaData mediaData) {
        Iterator<ListenerEntry> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            final MediaEventListener listener = next.listener;
            HandlerUtil.postOrRun(next.handler, new LoadEventTask(this, listener, loadEvent, mediaData, 1));
        }
    }

    public final void notifyLoadError(final LoadEvent loadEvent, final MediaData mediaData, final IOException iOException, final boolean z) {
        Iterator<ListenerEntry> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            final MediaEventListener listener = next.listener;
            HandlerUtil.postOrRun(next.handler, new LoadErrorTask(this, listener, loadEvent, mediaData, iOException, z));
        }
    }

    public final void notifyLoadCanceled(final LoadEvent loadEvent, final MediaData mediaData) {
        Iterator<ListenerEntry> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            final MediaEventListener listener = next.listener;
            HandlerUtil.postOrRun(next.handler, new LoadEventTask(this, listener, loadEvent, mediaData, 2));
        }
    }

    /**
     * Keeps the list it is given rather than a copy, which is how copyWithWindow shares listeners
     * between dispatchers.
     */
    public EventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, int i, PeriodKey periodKey) {
        this.listeners = copyOnWriteArrayList;
        this.windowIndex = i;
        this.mediaPeriod = periodKey;
    }
}
