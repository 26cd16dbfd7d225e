package app.ui.home;

import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.browser.WebViewManager;

public final class CloseTabAction extends nb.j_2 implements mb.l_2 {

    public final MainActivity mainActivity;

    public CloseTabAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object i(Object obj) {
        int intValue = ((Number) obj).intValue();
        MainActivity mainActivity = this.mainActivity;
        int i10 = MainActivity.DEFAULT_INDEX;
        WebViewManager webViewManager = mainActivity.getWebViewManager();
        // Negative indices are ignored.
        if (intValue >= 0) {
            webViewManager.tabs.remove(intValue);
            // Keeps currentIndex on the same tab. With tabs A, B, C and C current (2), closing A
            // (0) makes it 1. Closing the current tab moves to the first tab.
            int i11 = webViewManager.currentIndex;
            if (i11 == intValue) {
                webViewManager.currentIndex = 0;
            } else if (i11 > intValue) {
                webViewManager.currentIndex = i11 - 1;
            }
            int size = webViewManager.tabs.size();
            // Closing the last tab opens a new one, so the list is never left empty.
            if (size == 0) {
                webViewManager.createTab();
            } else {
                webViewManager.tabCountListener.i(Integer.valueOf(size));
                webViewManager.setCurrentTab(webViewManager.tabs.get(webViewManager.currentIndex));
            }
        }
        return bb.l_2.a;
    }
}
