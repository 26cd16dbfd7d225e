/*
 * Makes the tab at a given index current. The index is always stored in currentIndex. When it is
 * below the tab count, that tab is set current and home mode follows the tab's isHome flag,
 * defaulting to home when no current tab results.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.browser.WebViewManager;

public final class SelectTabIndexAction extends Lambda implements Function1 {

    public final MainActivity mainActivity;

    public SelectTabIndexAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        WebViewManager webViewManager = mainActivity.getWebViewManager();
        webViewManager.currentIndex = index;
        int size = webViewManager.tabs.size();
        int current = webViewManager.currentIndex;
        // For an index at or past the tab count, currentIndex still changes but the shown tab and
        // home mode stay as they were.
        if (size > current) {
            webViewManager.setCurrentTab(webViewManager.tabs.get(current));
            TabHolder tabHolder = webViewManager.currentTab;
            webViewManager.setHomeMode(tabHolder != null ? tabHolder.isHome : true);
        }
        return Unit.INSTANCE;
    }
}
