package app.ui.home;

public final class SelectTabAction extends nb.j_2 implements mb.a_2 {

    public final TabPanel tabPanel;

    public final int position;

    /**
     * The position is fixed at construction. Running the action reports it to
     * tabPanel.onSelectTab.
     */
    public SelectTabAction(TabPanel tabPanel, int i10) {
        super(0);
        this.tabPanel = tabPanel;
        this.position = i10;
    }

    @Override
    public Object b() {
        this.tabPanel.onSelectTab.i(this.position);
        return bb.l_2.a;
    }
}
