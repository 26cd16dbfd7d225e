package app.ui.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreIntCallback2 extends Lambda implements Function1 {
    public static final IgnoreIntCallback2 INSTANCE = new IgnoreIntCallback2();

    public IgnoreIntCallback2() {
        super(1);
    }

    /**
     * Default onTabSelect. Unboxing throws on a null or non-Number argument; otherwise the value
     * is dropped.
     */
    @Override
    public Object invoke(Object o) {
        ((Number) o).intValue();
        return Unit.INSTANCE;
    }
}
