package app.ui.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Default action for defaultsMask bit 0x20. invoke only returns Unit.INSTANCE.
 */
public final class NoticeDefaultNegative extends Lambda<Unit> implements Function0<Unit> {
    public static final NoticeDefaultNegative INSTANCE = new NoticeDefaultNegative();
    public NoticeDefaultNegative() {
        super(0);
    }
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
