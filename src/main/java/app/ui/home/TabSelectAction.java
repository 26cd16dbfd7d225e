/*
 * No-argument action that reports the holder's adapter position to panel.onTabSelect.
 */
package app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TabSelectAction extends Lambda implements Function0 {
    public final TabPanel panel;
    public final TabPanel.TabAdapter.TabViewHolder holder;

    @Override
    public Object invoke() {
        // The position is read at invoke time: a moved row reports its current index, and a
        // removed one reports NO_POSITION (-1).
        panel.onTabSelect.invoke(holder.getAdapterPosition());
        return Unit.INSTANCE;
    }

    public TabSelectAction(TabPanel panel, TabPanel.TabAdapter.TabViewHolder holder) {
        super(0);
        this.panel = panel;
        this.holder = holder;
    }
}
