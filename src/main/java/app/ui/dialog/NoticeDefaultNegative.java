package app.ui.dialog;

import bb.l_2;

import mb.a_2;

import nb.j_2;

/**
 * Default action for defaultsMask bit 0x20. b only returns l_2.a.
 */
public final class NoticeDefaultNegative extends j_2 implements a_2<l_2> {
    public static final NoticeDefaultNegative INSTANCE = new NoticeDefaultNegative();
    public NoticeDefaultNegative() {
        super(0);
    }
    @Override
    public l_2 b() {
        return l_2.a;
    }
}
