package app.ui.dialog;

import bb.l_2;

import mb.a_2;

import nb.j_2;

/**
 * Positive action used by ConnectedDialog's no-argument constructor. b only returns l_2.a.
 */
public final class ConnectedNoOpAction extends j_2 implements a_2<l_2> {
    public static final ConnectedNoOpAction INSTANCE = new ConnectedNoOpAction();
    public ConnectedNoOpAction() {
        super(0);
    }
    @Override
    public l_2 b() {
        return l_2.a;
    }
}
