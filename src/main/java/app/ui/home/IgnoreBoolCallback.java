/*
 * Shared one-argument callback that unboxes its Boolean argument, discards it and returns Unit;
 * TabPanel uses it as the default onVisibilityChange.
 */
package app.ui.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreBoolCallback extends Lambda implements Function1 {
    public static final IgnoreBoolCallback INSTANCE = new IgnoreBoolCallback();

    public IgnoreBoolCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }
}
