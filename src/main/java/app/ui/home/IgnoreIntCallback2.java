package app.ui.home;

import callback.Callback1;
import lambda.ArityLambda;
import runtime.VoidResult;

public final class IgnoreIntCallback2 extends ArityLambda implements Callback1 {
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
        return VoidResult.INSTANCE;
    }
}
