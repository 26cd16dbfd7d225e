/*
 * Closes the tab at a given index in the activity's WebViewManager and then repairs the selection.
 * The current index resets to 0 when the closed tab was the selected one. It drops by one when a
 * later tab was selected, and stays the same otherwise. If no tabs remain, a new tab is created;
 * otherwise the new tab count is published and the tab at the adjusted index becomes current.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.browser.WebViewManager;

public final class CloseTabAction extends Lambda implements Function1 {

    public final MainActivity mainActivity;

    public CloseTabAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        WebViewManager webViewManager = mainActivity.getWebViewManager();
        // A negative index skips the whole body, so nothing is removed and the selection is
        // untouched.
        if (index >= 0) {
            webViewManager.tabs.remove(index);
            int current = webViewManager.currentIndex;
            if (current == index) {
                webViewManager.currentIndex = 0;
            } else if (current > index) {
                // Example: with tabs A, B, C, C is selected (index 2) and B (index 1) is closed,
                // so C moves to index 1 and the index follows it.
                webViewManager.currentIndex = current - 1;
            }
            int size = webViewManager.tabs.size();
            // Closing the last tab leaves the list empty, so a fresh tab is created instead of
            // reading index 0 from an empty list.
            if (size == 0) {
                webViewManager.createTab();
            } else {
                webViewManager.tabCount.setValue(Integer.valueOf(size));
                webViewManager.setCurrentTab(webViewManager.tabs.get(webViewManager.currentIndex));
            }
        }
        return Unit.INSTANCE;
    }
}
