/*
 * Lazy map: each iterator wraps a new source iterator and applies transform as each element is
 * taken. Nothing is cached, so a second pass runs transform again. The result always has exactly
 * as many elements as the source.
 */
package app.sequence;

import java.util.Iterator;

/**
 * 惰性序列，按需将每个元素从源序列映射出来。
 *
 * @param <T> 源序列元素类型
 * @param <R> 结果序列元素类型
 */
public final class MappingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final mb.l_2<T, R> transform;

    /**
     * @param source    原始序列
     * @param transform 用于对元素进行转换的函数
     */
    public MappingSequence(Sequence<? extends T> source, mb.l_2<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) source;
        this.transform = (mb.l_2<T, R>) transform;
    }

    @Override
    public Iterator<R> iterator() {
        final class MappingIterator implements Iterator<R>, ob.a_2 {
            public final Iterator<T> iterator = source.iterator();

            @Override
            public R next() {
                // If transform throws, that source element has already been consumed.
                return transform.i(iterator.next());
            }

            @Override
            public boolean hasNext() {
                // Delegates directly, since mapping never adds or removes elements.
                return iterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappingIterator();
    }
}
