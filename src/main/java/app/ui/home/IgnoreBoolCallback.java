package app.ui.home;

import callback.Callback1;
import lambda.ArityLambda;
import runtime.VoidResult;

public final class IgnoreBoolCallback extends ArityLambda implements Callback1 {
    public static final IgnoreBoolCallback INSTANCE = new IgnoreBoolCallback();

    public IgnoreBoolCallback() {
        super(1);
    }

    /**
     * Default onVisibilityChange. Unboxing throws on a null or non-Boolean argument; otherwise the
     * value is dropped.
     */
    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return VoidResult.INSTANCE;
    }
}
