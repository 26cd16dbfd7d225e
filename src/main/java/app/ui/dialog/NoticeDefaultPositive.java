package app.ui.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Default action for defaultsMask bit 0x10. invoke only returns Unit.INSTANCE.
 */
public final class NoticeDefaultPositive extends Lambda<Unit> implements Function0<Unit> {
    public static final NoticeDefaultPositive INSTANCE = new NoticeDefaultPositive();
    public NoticeDefaultPositive() {
        super(0);
    }
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
