/*
 * A no-argument callback that still reports which tab closed, so the code that runs it later needs
 * no position of its own.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabClosedAction extends Lambda implements Function0 {

    public final TabPanel tabPanel;

    public final int position;

    /**
     * The position is fixed at construction. Running the action reports it to
     * tabPanel.onTabClose.
     */
    public TabClosedAction(TabPanel tabPanel, int position) {
        super(0);
        this.tabPanel = tabPanel;
        this.position = position;
    }

    @Override
    public Object invoke() {
        this.tabPanel.onTabClose.invoke(this.position);
        return Unit.INSTANCE;
    }
}
