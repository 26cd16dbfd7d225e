package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Sets the shared flag's element field to true each time it runs.
 */
public final class SetFlagAction extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.BooleanRef flag;

    public SetFlagAction(Ref.BooleanRef flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public Unit invoke() {
        this.flag.element = true;
        return Unit.INSTANCE;
    }
}
