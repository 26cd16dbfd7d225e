package app.ui.home;

import com.beltato.browser.my.search.easy.browser.MainActivity;

public final class ShowTabsAction extends nb.j_2 implements mb.a_2 {

    public final MainActivity mainActivity;

    public ShowTabsAction(MainActivity mainActivity) {
        super(0);
        this.mainActivity = mainActivity;
    }

    /**
     * Running it adds a tab through createTab. It does not open the tab panel.
     */
    @Override
    public Object b() {
        MainActivity mainActivity = this.mainActivity;
        int i10 = MainActivity.DEFAULT_INDEX;
        mainActivity.getWebViewManager().createTab();
        return bb.l_2.a;
    }
}
