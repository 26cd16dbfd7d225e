/*
 * Launches a given activity class from MainActivity through its resultLauncher, but only while
 * AppSSB.isReady is true; otherwise invoking it does nothing. OpenAdThenActivityAction hands it to
 * the ad manager as the follow-up action.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;

import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.core.AppSSB;

public final class OpenActivityAction extends Lambda implements Function0 {

    public final Class<?> activityClass;

    public final MainActivity mainActivity;

    public OpenActivityAction(MainActivity mainActivity, Class<?> activityClass) {
        super(0);
        this.activityClass = activityClass;
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke() {
        // The flag is read when invoke runs, not when the action is built.
        if (AppSSB.isReady) {
            this.mainActivity.resultLauncher.launch(new Intent(this.mainActivity, this.activityClass), null);
        }
        return Unit.INSTANCE;
    }
}
