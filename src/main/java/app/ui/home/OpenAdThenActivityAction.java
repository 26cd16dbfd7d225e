package app.ui.home;

import com.beltato.browser.my.search.easy.ad.AdPageShowImpl;
import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.browser.MainActivity;

import app.ads2.cb_2;

public final class OpenAdThenActivityAction extends nb.j_2 implements mb.l_2 {

    public final MainActivity mainActivity;

    public OpenAdThenActivityAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object i(Object obj) {
        Class<?> cls2 = (Class<?>) obj;
        cb_2.d(cls2, "it");
        MainActivity mainActivity = this.mainActivity;
        // The activity opens only if showAd runs the action passed to it. That action's readiness
        // check still applies.
        AdPageShowImpl.showAd(mainActivity.adManager, AdPosition.BOOK_OR_HIS, 0L, new OpenActivityAction(mainActivity, cls2), 2);
        return bb.l_2.a;
    }
}
