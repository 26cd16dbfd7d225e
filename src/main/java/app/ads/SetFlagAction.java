package app.ads;

import bb.l_2;

import nb.j_2;
import nb.n_2;

/**
 * Sets the shared flag's r field to true each time it runs.
 */
public final class SetFlagAction extends j_2 implements mb.a_2 {
    public final n_2 $flag;

    public SetFlagAction(n_2 flag) {
        super(0);
        this.$flag = flag;
    }

    @Override
    public Object b() {
        this.$flag.r = true;
        return l_2.a;
    }
}
