package app.ui.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreIntCallback extends Lambda implements Function1 {
    public static final IgnoreIntCallback INSTANCE = new IgnoreIntCallback();

    public IgnoreIntCallback() {
        super(1);
    }

    /**
     * Default onTabSelect and onTabClose. Unboxing throws on a null or non-Number argument;
     * otherwise the value is dropped.
     */
    @Override
    public Object invoke(Object o) {
        ((Number) o).intValue();
        return Unit.INSTANCE;
    }
}
