/*
 * Adapts an iterator to a Sequence whose iterator() returns that same object every time, so it can
 * be walked only once. The result goes through SequenceWrapper unless it already is one.
 */
package app.sequence;

import java.util.Iterator;

import app.ads2.cb_2;

public class SequenceBuilders extends androidx.activity.i_2 {
    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> it) {
        cb_2.d(it, "<this>");
        Sequence<T> sequence = new Sequence<T>() {
            @Override // app.sequence.Sequence
            public Iterator<T> iterator() {
                return (Iterator<T>) it;
            }
        };
        return sequence instanceof SequenceWrapper ? sequence : new SequenceWrapper<>(sequence);
    }
}
