package app.ui.dialog;

import bb.l_2;

import mb.a_2;

import nb.j_2;

/**
 * Default action for defaultsMask bit 0x10. b only returns l_2.a.
 */
public final class NoticeDefaultPositive extends j_2 implements a_2<l_2> {
    public static final NoticeDefaultPositive INSTANCE = new NoticeDefaultPositive();
    public NoticeDefaultPositive() {
        super(0);
    }
    @Override
    public l_2 b() {
        return l_2.a;
    }
}
