/*
 * Opens HistoryActivity from MainActivity through its resultLauncher, but only while
 * AppSSB.isReady is true. Otherwise it does nothing and returns Unit, like OpenActivityAction with
 * a fixed class.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;

import com.beltato.browser.my.search.easy.browser.HistoryActivity;
import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.core.AppSSB;

public final class OpenHistoryFromMainAction extends Lambda implements Function0 {

    public final MainActivity mainActivity;

    public OpenHistoryFromMainAction(MainActivity mainActivity) {
        super(0);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke() {
        if (AppSSB.isReady) {
            this.mainActivity.resultLauncher.launch(new Intent(this.mainActivity, HistoryActivity.class), null);
        }
        return Unit.INSTANCE;
    }
}
