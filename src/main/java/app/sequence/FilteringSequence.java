/*
 * Lazy filter. Each iterator looks ahead to the next source element whose predicate result equals
 * expected, caches it, and hands it out on next. With expected false the predicate works as an
 * exclusion; NullCheckPredicate, for example, then keeps only non-null elements.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 惰性过滤序列，只返回判定结果等于期望值的元素。
 *
 * @param <T> 元素类型
 */
public final class FilteringSequence<T> implements Sequence<T> {
    public final boolean expected;
    public final mb.l_2<T, Boolean> predicate;
    public final Sequence<T> source;

    /**
     * @param source    原始序列
     * @param expected  期望的判定结果
     * @param predicate 过滤函数
     */
    public FilteringSequence(Sequence<? extends T> source, boolean expected, mb.l_2<? super T, Boolean> predicate) {
        this.source = (Sequence<T>) source;
        this.expected = expected;
        this.predicate = (mb.l_2<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, ob.a_2 {
            public T nextItem;
            public final Iterator<T> iterator = source.iterator();
            /**
             * -1 means no lookahead yet, 1 means nextItem holds a match, and 0 means the source is
             * exhausted. State 0 is final.
             */
            public int state = -1;

            public final void calcNext() {
                Iterator<T> it = iterator;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    T next = it.next();
                    // Non-matching elements are consumed and lost. With source [null, "a"] and the
                    // null check expecting false, the first lookahead skips null and caches "a".
                    if (predicate.i(next).booleanValue() == expected) {
                        nextItem = next;
                        state = 1;
                        return;
                    }
                }
                state = 0;
            }

            @Override
            public boolean hasNext() {
                // Repeated hasNext calls reuse the cached result and do not advance the source.
                if (state == -1) {
                    calcNext();
                }
                return state == 1;
            }

            @Override
            public T next() {
                if (state == -1) {
                    calcNext();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                T t = nextItem;
                // Clearing the slot drops the reference, and -1 makes the next call look ahead
                // again.
                nextItem = null;
                state = -1;
                return t;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }
}
