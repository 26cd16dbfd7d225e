/*
 * Keeps a list of WebView tabs for an activity and publishes the current tab's state as LiveData:
 * tab count, title, forward availability, loading, home visibility and the current WebView. A
 * lifecycle observer registered in the constructor resumes and pauses every WebView with the
 * activity, and destroys them all on ON_DESTROY. createTab builds and configures a WebView,
 * appends it, makes it current and forces home mode. setHomeMode switches between a home overlay,
 * with WebViews paused, and the page, with WebViews resumed. One shared PageClient reports each
 * page start and finish to recordHistory. That method holds a pending history entry between the
 * two callbacks and inserts it into the Room database on finish.
 */
package com.beltato.browser.my.search.easy.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.beltato.browser.my.search.easy.database.RoomImpl;

import com.beltato.browser.my.search.easy.database.HistoryEntity;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.home.TabHolder;

import logging.Logger;
import util.UrlFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WebViewManager {
    public final AppCompatActivity context;
    /**
     * Tabs are kept in creation order. The list is emptied when the activity is destroyed.
     */
    public ArrayList<TabHolder> tabs;
    /**
     * Starts at -1 with no tab. In this class it is set only by createTab, to the newest tab's
     * index.
     */
    public int currentIndex;
    /**
     * Null until the first createTab, so most methods here check it before touching a WebView.
     */
    public TabHolder currentTab;
    /**
     * Starts at 1 before any tab exists. Each createTab overwrites it with the real list size.
     */
    public final MutableLiveData<Integer> tabCount;
    public MutableLiveData<String> title;
    public MutableLiveData<Boolean> canGoForward;
    public MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> homeVisible;
    public MutableLiveData<WebView> currentWebView;
    /**
     * Created on page start and filled in and saved on the matching page finish. It is null
     * between pages.
     */
    public HistoryEntity pendingHistory;
    /**
     * Mirrors the current tab's own isHome flag. setHomeMode writes both.
     */
    public boolean isHome;
    /**
     * One client instance is shared by every tab. Callbacks from any tab therefore update the same
     * title, loading flag and pending history.
     */
    public final PageClient webViewClient;

    public WebViewManager(AppCompatActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        context.getLifecycle().addObserver(new LifecycleEventObserver() {


            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                // Any other lifecycle event is ignored.
                switch (event) {
                    case ON_RESUME:
                        resumeAll();
                        return;
                    case ON_PAUSE:
                        pauseAll();
                        return;
                    case ON_DESTROY:
                        WebViewManager webViewManager = WebViewManager.this;
                        // Each WebView is destroyed. Clearing the list afterwards keeps later
                        // pauseAll or resumeAll calls from reaching destroyed views.
                        for (TabHolder tabHolder : webViewManager.tabs) {
                            tabHolder.webView.clearHistory();
                            tabHolder.webView.destroy();
                        }
                        webViewManager.tabs.clear();
                        Lifecycle lifecycle = WebViewManager.this.context.getLifecycle();
                        // Unregisters itself so this observer cannot run after ON_DESTROY.
                        lifecycle.removeObserver(this);
                        return;
                    default:
                        return;
                }
            }
        });
        this.tabs = new ArrayList<>();
        this.currentIndex = -1;
        this.tabCount = new MutableLiveData<>(1);
        this.title = new MutableLiveData<>("");
        this.canGoForward = new MutableLiveData<>(Boolean.FALSE);
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.homeVisible = new MutableLiveData<>(Boolean.TRUE);
        this.currentWebView = new MutableLiveData<>(null);
        this.isHome = true;
        this.webViewClient = new PageClient();
    }

    public final TabHolder createTab() {
        AppCompatActivity context = this.context;
        // Each tab gets its own WebView built on the activity context.
        WebView webview =new WebView(context);
        webview.setWebViewClient(webViewClient);
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are on, media needs a user gesture, and mixed HTTP content is
        // blocked. File and content access are allowed, but file URLs may not read other files or
        // other origins.
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);


        TabHolder tabHolder = new TabHolder(webview);
        this.tabs.add(tabHolder);
        // Example: with two tabs already open, size becomes 3, tabCount becomes 3 and currentIndex
        // becomes 2.
        int size = this.tabs.size();
        this.tabCount.setValue(size);
        this.currentIndex = size - 1;
        setCurrentTab(tabHolder);
        // setCurrentTab has already applied the tab's own isHome. This call forces home mode
        // whatever that flag was.
        setHomeMode(true);
        return tabHolder;
    }

    /**
     * In home mode, "forward" means returning to the tab's loaded page, so it is true when the
     * WebView has a non-empty URL, and all WebViews are paused. Out of home mode it reflects the
     * WebView's real forward history, and all WebViews are resumed.
     */
    public final void setHomeMode(boolean isHome) {
        this.isHome = isHome;
        MutableLiveData<Boolean> canGoForwardData = this.canGoForward;
        if (isHome) {
            TabHolder tabHolder = this.currentTab;
            WebView webView;
            String url;
            canGoForwardData.setValue(Boolean.valueOf((tabHolder == null || (webView = tabHolder.webView) == null || (url = webView.getUrl()) == null) ? false : url.length() > 0));
            pauseAll();
        } else {
            canGoForwardData.setValue(canGoForward());
            resumeAll();
        }
        TabHolder tabHolder2 = this.currentTab;
        if (tabHolder2 != null) {
            // The flag is saved on the tab so that switching back to it through setCurrentTab
            // restores the same mode.
            tabHolder2.isHome = isHome;
        }
        this.homeVisible.setValue(Boolean.valueOf(isHome));
    }

    /**
     * Returns true when the back press was used: either a step back in WebView history, or leaving
     * the page for home. It returns false only when the WebView has no back history and home is
     * already showing.
     */
    public final boolean goBack() {
        boolean canGoBack;
        TabHolder tabHolder = this.currentTab;
        WebView webView;
        if (tabHolder == null || (webView = tabHolder.webView) == null) {
            canGoBack = false;
        } else {
            canGoBack = webView.canGoBack();
        }
        if (canGoBack) {
            TabHolder tabHolder2 = this.currentTab;
            WebView webView2;
            if (!(tabHolder2 == null || (webView2 = tabHolder2.webView) == null)) {
                webView2.goBack();
            }
            // Going back creates forward history, so the forward state is refreshed right after.
            this.canGoForward.setValue(Boolean.valueOf(canGoForward()));
            return true;
        } else if (this.isHome) {
            return false;
        } else {
            setHomeMode(true);
            return true;
        }
    }

    /**
     * Reads only the WebView's history and ignores home mode. setHomeMode uses it for the page
     * case.
     */
    public final boolean canGoForward() {
        TabHolder tabHolder = this.currentTab;
        if (tabHolder == null) {
            return false;
        }
        return tabHolder.webView.canGoForward();
    }

    public final void pauseAll() {
        for (TabHolder tab : this.tabs) {
            tab.webView.onPause();
        }
    }

    /**
     * Passing null only clears currentTab. The published WebView and home state keep their
     * previous values.
     */
    public final void setCurrentTab(TabHolder tab) {
        this.currentTab = tab;
        if (tab != null) {
            this.currentWebView.setValue(tab.webView);
            setHomeMode(tab.isHome);
        }
    }

    /**
     * The title shows the raw URL until the page reports its own title. Loading stays true until
     * onPageFinished clears it through recordHistory.
     */
    public final void loadUrl(String url) {
        this.loading.setValue(Boolean.TRUE);
        TabHolder tabHolder = this.currentTab;
        if (tabHolder != null) {
            tabHolder.isHome = false;
            tabHolder.webView.loadUrl(url);
        }
        this.title.setValue(url);
        setHomeMode(false);
    }

    public final void reload() {
        MutableLiveData<Boolean> loadingData = this.loading;
        Object value = loadingData.getValue();
        WebView webView = null;
        Boolean bool = Boolean.TRUE;
        // A second reload while one is loading is ignored. The flag is cleared in recordHistory
        // when the page finishes.
        if (Intrinsics.areEqual(value, bool)) {
            return;
        }
        loadingData.setValue(bool);
        TabHolder tabHolder = this.currentTab;
        if (tabHolder != null) {
            webView = tabHolder.webView;
        }
        if (webView != null) {
            webView.reload();
        }
    }

    public final void resumeAll() {
        for (TabHolder tab : this.tabs) {
            tab.webView.onResume();
        }
    }

    public static final void recordHistory(WebViewManager webViewManager, String url, WebView webView, boolean finished) {
        MutableLiveData<String> titleData = webViewManager.title;
        String webUrl = "";
        String title;
        if (webView == null || (title = webView.getTitle()) == null) {
            title = "";
        }
        if (webView != null) {
            String pageUrl = webView.getUrl();
            if (pageUrl != null) {
                webUrl = pageUrl;
            }
        }
        // Falls back to the page URL, then to the reported URL, when there is no title
        if (title.length() <= 0) {
            if (webUrl.length() > 0) {
                title = webUrl;
            } else {
                title = null;
            }
        }
        titleData.setValue(title == null ? url : title);
        if (finished) {
            webViewManager.loading.setValue(Boolean.FALSE);
        }
        Logger.log("addBrowserHistory " + url + " ");
        // A start builds a new pending entry stamped with the current time. A finish refreshes the
        // URL, title, host and icon, keeps the start time, and inserts the entry. A finish with no
        // pending entry records nothing.
        if (!finished) {
            HistoryEntity hisBean = new HistoryEntity();
            hisBean.webUrl = url;
            hisBean.title = webView == null ? null : webView.getTitle();
            hisBean.host = url == null ? null : Uri.parse(url).getHost();
            hisBean.iconUrl = url == null ? null : UrlFormatter.faviconUrl(url);
            hisBean.systemTime = System.currentTimeMillis();
            webViewManager.pendingHistory = hisBean;
        } else if (webViewManager.pendingHistory != null) {
            HistoryEntity historyEntity = webViewManager.pendingHistory;
            if (historyEntity != null) {
                historyEntity.webUrl = url;
                historyEntity.title = webView == null ? null : webView.getTitle();
                historyEntity.host = url == null ? null : Uri.parse(url).getHost();
                historyEntity.iconUrl = url == null ? null : UrlFormatter.faviconUrl(url);
                RoomImpl.instance.getValue().historyDao().insert(historyEntity);
            }
            // Cleared after saving, so a second finish for the same page does not insert a
            // duplicate.
            webViewManager.pendingHistory = null;
        }
    }

    /**
     * Routes link clicks and reports page start and finish for every tab that uses this client.
     */
    public final class PageClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            Logger.log("shouldOverrideUrlLoading--->" + url);
            try {
                // Schemes other than http and https go to an ACTION_VIEW intent in the BROWSABLE
                // category. Component and selector are cleared so the system resolves the intent
                // from its data and category alone.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    WebViewManager.this.context.startActivity(intent);
                    return true;
                }
            } catch (Exception unused) {
                // If starting the intent throws, for example because no app handles the scheme,
                // returning false lets the WebView try the URL itself.
                return false;
            }
            // http and https links load in the same WebView, and the load is reported as handled.
            view.loadUrl(url);
            return true;
        }


        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log("onPageFinished -->" + url);
            // finished=true clears loading and saves the pending history entry.
            WebViewManager.recordHistory(WebViewManager.this, url, view, true);
        }


        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            Logger.log("onPageStarted --->" + url);
            // finished=false starts a new pending history entry for this URL.
            WebViewManager.recordHistory(WebViewManager.this, url, view, false);
        }
    }
}
