/*
 * Function that opens a new iterator on the Sequence it is given; any other argument fails the
 * cast.
 */
package app.sequence;

import app.ads2.cb_2;

public final class IteratorSelector extends nb.j_2 implements mb.l_2 {
    public static final IteratorSelector INSTANCE = new IteratorSelector();

    public IteratorSelector() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        Sequence sequence = (Sequence) obj;
        cb_2.d(sequence, "it");
        return sequence.iterator();
    }
}
