package app.ui.home;

import com.beltato.browser.my.search.easy.browser.MainActivity;

import app.ads2.cb_2;

public final class OpenUrlAction extends nb.j_2 implements mb.l_2 {

    public final MainActivity mainActivity;

    public OpenUrlAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    /**
     * Loads the given text through the web view manager. The argument must be a non-null String.
     */
    @Override
    public Object i(Object obj) {
        String str2 = (String) obj;
        cb_2.d(str2, "it");
        MainActivity mainActivity = this.mainActivity;
        int i10 = MainActivity.DEFAULT_INDEX;
        mainActivity.getWebViewManager().loadUrl(str2);
        return bb.l_2.a;
    }
}
