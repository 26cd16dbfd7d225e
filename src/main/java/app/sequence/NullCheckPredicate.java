/*
 * Predicate whose i returns Boolean true exactly when its argument is null; one shared instance.
 */
package app.sequence;

public final class NullCheckPredicate extends nb.j_2 implements mb.l_2 {
    public static final NullCheckPredicate INSTANCE = new NullCheckPredicate();

    public NullCheckPredicate() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        return obj == null;
    }
}
