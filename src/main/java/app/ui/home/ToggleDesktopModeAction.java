package app.ui.home;

import com.beltato.browser.my.search.easy.browser.MainActivity;

public final class ToggleDesktopModeAction extends nb.j_2 implements mb.l_2 {

    public final MainActivity mainActivity;

    public ToggleDesktopModeAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object i(Object obj) {
        MainActivity mainActivity;
        MainActivity mainActivity2;
        // True pauses every web view and false resumes them. Nothing else changes.
        if (((Boolean) obj).booleanValue()) {
            mainActivity2 = this.mainActivity;
            int i10 = MainActivity.DEFAULT_INDEX;
            mainActivity2.getWebViewManager().pauseAll();
        } else {
            mainActivity = this.mainActivity;
            int i11 = MainActivity.DEFAULT_INDEX;
            mainActivity.getWebViewManager().resumeAll();
        }
        return bb.l_2.a;
    }
}
