package app.ui.home;

import callback.Callback0;
import lambda.ArityLambda;
import runtime.VoidResult;

/**
 * Default onDismiss for TabPanel. Does nothing and returns VoidResult.
 */
public final class NoOpAction extends ArityLambda implements Callback0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return VoidResult.INSTANCE;
    }
}
