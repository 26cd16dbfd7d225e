/*
 * Function whose i returns its argument unchanged, shared as one instance; plus uses it as a no-op
 * transform.
 */
package app.sequence;

public final class IdentityFunction extends nb.j_2<Object>
        implements mb.l_2<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        return obj;
    }
}
