/*
 * Lazy sequence that skips the first count elements of its source. The skipping happens inside
 * each iterator on its first hasNext or next, not at construction. drop folds any further drop
 * into a single count instead of nesting wrappers.
 */
package app.sequence;

import java.util.Iterator;

import app.ads2.cb_2;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final int count;
    public final Sequence<T> source;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        cb_2.d(sequence, "sequence");
        this.source = (Sequence<T>) sequence;
        this.count = count;
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override // app.sequence.DroppableSequence
    public Sequence<T> drop(int n) {
        // A negative total means the int sum overflowed, for example count Integer.MAX_VALUE plus
        // n 1; in that case this sequence is wrapped instead. Otherwise drop(2).drop(3) becomes
        // one drop of 5 over the original source.
        int total = this.count + n;
        return total < 0 ? new DropSequence<>(this, n) : new DropSequence<>(this.source, total);
    }

    @Override // app.sequence.Sequence
    public Iterator<T> iterator() {
        return new DropIterator<>(this);
    }

    public static final class DropIterator<T> implements Iterator<T>, ob.a_2 {
        public final Iterator<T> iterator;
        public int remaining;

        public DropIterator(DropSequence<T> dropSequence) {
            this.iterator = dropSequence.source.iterator();
            this.remaining = dropSequence.count;
        }

        /**
         * Stops early if the source runs out, leaving remaining above zero; hasNext then simply
         * reports false.
         */
        public final void dropRemaining() {
            while (this.remaining > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                this.remaining--;
            }
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            dropRemaining();
            return this.iterator.hasNext();
        }

        @Override // java.util.Iterator
        public T next() {
            dropRemaining();
            return this.iterator.next();
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
