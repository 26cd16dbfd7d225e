/*
 * Wraps one MainActivity into a Function0 so it can be run as a plain lambda. Each run calls
 * createTab again and returns Unit.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.beltato.browser.my.search.easy.browser.MainActivity;

public final class NewTabAction extends Lambda implements Function0 {

    public final MainActivity mainActivity;

    public NewTabAction(MainActivity mainActivity) {
        super(0);
        this.mainActivity = mainActivity;
    }

    /**
     * Running it adds a tab through createTab. It does not open the tab panel.
     */
    @Override
    public Object invoke() {
        mainActivity.getWebViewManager().createTab();
        return Unit.INSTANCE;
    }
}
