/*
 * Lazy flatten. Each source element goes through transform and then iteratorSelector, and the
 * elements of each resulting inner iterator are emitted in turn. Only one inner iterator is held
 * at a time. The next source element is pulled only when the current inner iterator is exhausted,
 * and inner iterators that start empty are skipped.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.ads2.cb_2;

/**
 * 惰性序列，展开序列的每个元素的迭代器到单一迭代器。
 *
 * @param <T> 输入序列元素类型
 * @param <R> [transformer] 函数的返回类型
 * @param <E> [iterator] 函数的返回类型，也是最终序列的元素类型
 */
public final class FlatteningSequence<T, R, E> implements Sequence<E> {
    public final mb.l_2<R, Iterator<E>> iteratorSelector;
    public final Sequence<T> source;
    public final mb.l_2<T, R> transform;

    /**
     * @param sequence         原始序列
     * @param transformer      用于获取子序列的函数
     * @param iteratorSelector 用于获取子迭代器的函数
     */
    public FlatteningSequence(
            Sequence<? extends T> sequence,
            mb.l_2<? super T, ? extends R> transformer,
            mb.l_2<? super R, ? extends Iterator<? extends E>> iteratorSelector) {
        cb_2.d(sequence, "sequence");
        cb_2.d(transformer, "transformer");
        cb_2.d(iteratorSelector, "iterator");
        this.source = (Sequence<T>) sequence;
        this.transform = (mb.l_2<T, R>) transformer;
        this.iteratorSelector = (mb.l_2<R, Iterator<E>>) (mb.l_2) iteratorSelector;
    }

    @Override
    public Iterator<E> iterator() {
        final class FlatteningIterator implements Iterator<E>, ob.a_2 {
            /**
             * Null when no inner iterator is open. When set, it had at least one element at the
             * moment it was chosen.
             */
            public Iterator<? extends E> itemIterator;
            public final Iterator<T> iterator = source.iterator();

            /**
             * Returns true only when itemIterator is ready to give an element. For source [[], [1,
             * 2]] with identity and IteratorSelector, it skips the empty list and opens the
             * second. The iterator then yields 1, then 2, and finally reports false.
             */
            public final boolean ensureItemIterator() {
                Iterator<? extends E> it = itemIterator;
                // Releases an exhausted inner iterator so the loop below advances the source.
                if (it != null && !it.hasNext()) {
                    itemIterator = null;
                }
                while (true) {
                    if (itemIterator == null) {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                        T next = iterator.next();
                        // Both functions run exactly once per source element, at the moment that
                        // element is reached.
                        Iterator<E> invoke = iteratorSelector.i(transform.i(next));
                        if (invoke.hasNext()) {
                            itemIterator = invoke;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return true;
            }

            @Override
            public boolean hasNext() {
                return ensureItemIterator();
            }

            @Override
            public E next() {
                if (!ensureItemIterator()) {
                    throw new NoSuchElementException();
                }
                Iterator<? extends E> it = itemIterator;
                cb_2.b(it);
                return it.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FlatteningIterator();
    }
}
