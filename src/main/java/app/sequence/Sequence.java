/*
 * Minimal lazy-sequence contract: something that can hand out an iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence<T> {
    /**
     * 返回该序列元素的迭代器。
     */
    Iterator<T> iterator();
}
