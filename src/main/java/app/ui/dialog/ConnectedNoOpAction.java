package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Positive action used by ConnectedDialog's no-argument constructor. invoke only returns Unit.INSTANCE.
 */
public final class ConnectedNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ConnectedNoOpAction INSTANCE = new ConnectedNoOpAction();
    public ConnectedNoOpAction() {
        super(0);
    }
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
