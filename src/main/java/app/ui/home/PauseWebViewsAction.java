/*
 * A Function1 bound to one MainActivity that turns a Boolean into WebViewManager.pauseAll or
 * resumeAll. A null or non-Boolean argument throws in the cast before either call runs.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.beltato.browser.my.search.easy.browser.MainActivity;

public final class PauseWebViewsAction extends Lambda implements Function1 {

    public final MainActivity mainActivity;

    public PauseWebViewsAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // True pauses every web view and false resumes them. Nothing else changes.
        if (((Boolean) obj).booleanValue()) {
            this.mainActivity.getWebViewManager().pauseAll();
        } else {
            this.mainActivity.getWebViewManager().resumeAll();
        }
        return Unit.INSTANCE;
    }
}
