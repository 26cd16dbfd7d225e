package app.ui.home;

/**
 * Shared action that does nothing. Use INSTANCE where an action is required but nothing should
 * happen.
 */
public final class NoOpAction extends nb.j_2 implements mb.a_2 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object b() {
        return bb.l_2.a;
    }
}
