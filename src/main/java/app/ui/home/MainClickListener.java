/*
 * Serves several main-screen controls, choosing its behaviour by the action code given at
 * construction. Code 0 calls onBackPressed. Code 1 steps the page history back, and code 2 steps
 * forward or leaves home mode. Code 3 enters home mode, codes 4 and 5 launch SearchActivity
 * through resultLauncher, and code 6 reloads. Code 7 opens the tab panel with a snapshot of each
 * tab. Any other code shows the more-menu dialog.
 */
package app.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.browser.SearchActivity;
import com.beltato.browser.my.search.easy.browser.WebViewManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick. It is fixed per instance, so each control gets its own
     * listener.
     */
    public final int action;

    public final MainActivity mainActivity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Bitmap icon;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getWebViewManager().goBack();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                WebViewManager webViewManager = mainActivity.getWebViewManager();
                // Outside home mode this is a normal forward step. The canGoForward value is
                // refreshed afterwards so that observers see the new state.
                if (!webViewManager.isHome) {
                    TabHolder tabHolder = webViewManager.currentTab;
                    if (tabHolder != null) {
                        tabHolder.webView.goForward();
                    }
                    webViewManager.canGoForward.setValue(Boolean.valueOf(webViewManager.canGoForward()));
                    return;
                }
                // In home mode, forward leaves the home page instead, but only when the current
                // tab already has a non-empty URL. A null tab, WebView or URL, or an empty URL,
                // does nothing.
                TabHolder currentTab = webViewManager.currentTab;
                WebView currentWebView;
                String currentUrl;
                if (!((currentTab == null || (currentWebView = currentTab.webView) == null || (currentUrl = currentWebView.getUrl()) == null) ? false : currentUrl.length() > 0)) {
                    return;
                } else {
                    webViewManager.setHomeMode(false);
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getWebViewManager().setHomeMode(true);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resultLauncher.launch(new Intent(mainActivity, SearchActivity.class), null);
                return;
            // Same launch as case 4, so two controls can both open the search screen.
            case 5:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resultLauncher.launch(new Intent(mainActivity, SearchActivity.class), null);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getWebViewManager().reload();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                TabPanel tabController = mainActivity.getTabController();
                WebViewManager webViewManager2 = mainActivity.getWebViewManager();
                View homeLayout = mainActivity.getBinding().homeLayout;
                Intrinsics.checkNotNullExpressionValue(homeLayout, "viewDataBinding.homeLayout");
                // The home layout's drawing cache is enabled if needed and captured once. That
                // single bitmap is reused as the snapshot for every tab in home mode.
                if (!homeLayout.isDrawingCacheEnabled()) {
                    homeLayout.setDrawingCacheEnabled(true);
                }
                Bitmap homeDrawingCache = homeLayout.getDrawingCache(true);
                Objects.requireNonNull(webViewManager2);
                ArrayList<TabItem> tabList = new ArrayList<>();
                Iterator<TabHolder> it = webViewManager2.tabs.iterator();
                while (it.hasNext()) {
                    TabHolder tab = it.next();
                    // The panel label falls back from the page title to the URL when the title is
                    // null.
                    String title = tab.webView.getTitle();
                    String name = title;
                    if (title == null) {
                        name = tab.webView.getUrl();
                    }
                    Bitmap snapshot;
                    // Tabs showing the home page use a snapshot of the home layout
                    if (tab.isHome) {
                        icon = tab.webView.getFavicon();
                        snapshot = homeDrawingCache;
                    } else {
                        Bitmap favicon = tab.webView.getFavicon();
                        WebView webView = tab.webView;
                        Intrinsics.checkNotNullParameter(webView, "<this>");
                        // Each non-home tab gets its own WebView snapshot, and its cache is
                        // enabled the first time it is needed.
                        if (!webView.isDrawingCacheEnabled()) {
                            webView.setDrawingCacheEnabled(true);
                        }
                        snapshot = webView.getDrawingCache(true);
                        icon = favicon;
                    }
                    tabList.add(new TabItem(name, icon, snapshot));
                }
                int index = mainActivity.getWebViewManager().currentIndex;
                Objects.requireNonNull(tabController);
                tabController.binding.rootLayout.setVisibility(View.VISIBLE);
                ViewGroup tabLayout = tabController.binding.rootLayout;
                // Slides the panel in from the right. It starts one full width of itself to the
                // right (1.0 relative to self), ends at 0 after 200 ms, and does not move
                // vertically.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                translateAnimation.setDuration(200L);
                tabLayout.setAnimation(translateAnimation);
                TabPanel.TabAdapter tabAdapter = tabController.tabAdapter;
                Objects.requireNonNull(tabAdapter);
                // The newly built list replaces the adapter's tabs outright, so
                // notifyDataSetChanged is used rather than per-item updates.
                tabAdapter.tabs = tabList;
                tabController.tabAdapter.notifyDataSetChanged();
                // Scrolls to the current tab's index so that tab is in view when the panel opens.
                tabController.binding.recyclerView.scrollToPosition(index);
                tabController.onVisibilityChange.invoke(Boolean.TRUE);
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                View viewBottom = mainActivity.getBinding().viewBottom;
                Intrinsics.checkNotNullExpressionValue(viewBottom, "viewDataBinding.viewBottom");
                // The dialog receives the bottom bar view, the current home-mode flag and a
                // MoreMenuAction bound to this activity.
                new MoreDialogFragment(viewBottom, mainActivity.getWebViewManager().isHome, new MoreMenuAction(mainActivity)).show(mainActivity.getSupportFragmentManager(), "more");
                return;
        }
    }
}
