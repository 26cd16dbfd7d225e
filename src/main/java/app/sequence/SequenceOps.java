/*
 * Static helpers built on the sequence classes above. plus and map return lazy sequences,
 * asIterable adapts a sequence to a for-each loop, and toList walks one eagerly.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads2.cb_2;

public class SequenceOps extends SequenceBase {

    // plus：将两个 Sequence 连接
    public static final <T> Sequence<T> plus(Sequence<? extends T> sequence, Sequence<? extends T> sequence2) {
        Sequence[] sequences = {sequence, sequence2};
        cb.f_2 arraySequence = new cb.f_2(sequences);
        IteratorSelector selector = IteratorSelector.INSTANCE;
        FlatteningSequence flatteningSequence;
        // When the outer sequence is a MappingSequence, its source and transform go straight into
        // the flattening, so no mapping layer is nested.
        if ((Object) arraySequence instanceof MappingSequence) {
            MappingSequence mappingSequence = (MappingSequence) (Object) arraySequence;
            flatteningSequence = new FlatteningSequence<>(mappingSequence.source, mappingSequence.transform, selector);
        } else {
            // Otherwise each outer element is itself the sequence whose iterator IteratorSelector
            // opens.
            flatteningSequence = new FlatteningSequence<>(arraySequence, IdentityFunction.INSTANCE, selector);
        }
        return flatteningSequence;
    }

    // toList：将 Sequence 转换为 List
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList list = new ArrayList<>();
        // Eager: pulls every element, so an endless sequence never returns.
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            list.add(item);
        }
        return e.j_2.l(list);
    }

    // asIterable：将 Sequence 包装为 Iterable，每次获取迭代器都调用原序列的 iterator()
    public static final <T> Iterable<T> asIterable(final Sequence<? extends T> sequence) {
        cb_2.d(sequence, "<this>");
        final class SequenceIterable implements Iterable<T>, ob.a_2 {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) sequence.iterator();
            }
        }
        return new SequenceIterable();
    }

    // map：对每个元素执行转换
    public static final <T, R> Sequence<R> map(Sequence<? extends T> sequence, mb.l_2<? super T, ? extends R> transform) {
        // Only builds the wrapper; transform runs later, during iteration.
        return new MappingSequence<>(sequence, transform);
    }
}
