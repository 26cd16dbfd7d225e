package app.ui.home;

import callback.Callback1;
import lambda.ArityLambda;
import runtime.VoidResult;

public final class IgnoreIntCallback extends ArityLambda implements Callback1 {
    public static final IgnoreIntCallback INSTANCE = new IgnoreIntCallback();

    public IgnoreIntCallback() {
        super(1);
    }

    /**
     * Default onTabClose. Unboxing throws on a null or non-Number argument; otherwise the value is
     * dropped.
     */
    @Override
    public Object invoke(Object o) {
        ((Number) o).intValue();
        return VoidResult.INSTANCE;
    }
}
