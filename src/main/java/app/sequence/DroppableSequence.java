/*
 * A sequence that can fold a further drop of n elements into itself.
 */
package app.sequence;

public interface DroppableSequence<T> extends Sequence<T> {
    Sequence<T> drop(int n);
}
