/*
 * Runs the browser's main screen: a four-column discover grid, a search bar over the web view
 * area, navigation buttons and a tab panel. The reload-icon animator, the tab panel and the
 * WebViewManager are built lazily on first use. onCreate routes every button to a
 * MainClickListener chosen by an integer code, hooks the tab panel's callbacks, creates the first
 * tab, and then observes the manager's title, loading, home visibility, forward availability and
 * current web view with MainResultObserver codes 1 to 5. onResume requests the BOOK_OR_HIS ad on
 * every return to the screen, and onBackPressed steps through panel, page history and home mode
 * before handing back to the dispatcher.
 */
package com.beltato.browser.my.search.easy.browser;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;

import kotlin.LazyKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl;
import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.ad.AdUtils;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import base.BaseActivity;

import app.ui.home.CloseTabAction;
import app.ui.home.DiscoverAdapter;
import app.ui.home.MainClickListener;
import app.ui.home.MainResultObserver;
import app.ui.home.NoOpAction;
import app.ui.home.OpenAdThenActivityAction;
import app.ui.home.OpenUrlAction;
import app.ui.home.SelectTabIndexAction;
import app.ui.home.NewTabAction;
import app.ui.home.TabHolder;
import app.ui.home.TabPanel;
import app.ui.home.PauseWebViewsAction;
import app.ui.home.UrlResultContract;

import app.databinding.ActivityMainBinding;
import app.databinding.WebViewContainerBinding;
import app.databinding.TabListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * The animator and the tab panel read getBinding(), so their first use must come after
     * the binding exists.
     */
    public final Lazy animatorLazy;
    public final AdPageShowImpl adManager = new AdPageShowImpl(this);
    public final Lazy tabControllerLazy;
    public final Lazy webViewManagerLazy;
    /**
     * Registered in a field initializer, which runs during construction, before the activity
     * starts, as the Activity Result API requires. Observer code 0 is the one that handles the
     * returned result.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new UrlResultContract(), new MainResultObserver(this, 0));

    public final TabPanel getTabController() {
        return (TabPanel) this.tabControllerLazy.getValue();
    }

    public final WebViewManager getWebViewManager() {
        return (WebViewManager) this.webViewManagerLazy.getValue();
    }

    public MainActivity() {
        super(R.layout.activity_main);
        // One full turn every second, repeated without end. The linear interpolator keeps the spin
        // at an even speed with no easing at each turn.
        final class AnimatorFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                BaseActivity activity = MainActivity.this;
                // Endless spin of the reload icon
                ObjectAnimator animator = ObjectAnimator.ofFloat(((ActivityMainBinding) activity.getBinding()).webViewBinding.reloadIcon, "rotation",
                        new float[]{0.0F, 360.0F});
                animator.setDuration(1000L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                return animator;
            }

            public AnimatorFactory() {
                super(0);
            }
        }
        this.animatorLazy = LazyKt.lazy(new AnimatorFactory());
        final class WebViewManagerFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The manager is given this activity, so it can only be built once the activity
                // exists, and that holds at first use.
                return new WebViewManager(MainActivity.this);
            }

            public WebViewManagerFactory() {
                super(0);
            }
        }
        this.webViewManagerLazy = LazyKt.lazy(new WebViewManagerFactory());
        final class TabPanelFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reads the tab list binding, so this runs only after onCreate has set the binding
                // up.
                BaseActivity activity = MainActivity.this;
                TabListBinding tabListBinding = ((ActivityMainBinding) activity.getBinding()).tabListBinding;
                Intrinsics.checkNotNullExpressionValue(tabListBinding, "viewDataBinding.layoutTabList");
                return new TabPanel(activity, tabListBinding);
            }

            public TabPanelFactory() {
                super(0);
            }
        }
        this.tabControllerLazy = LazyKt.lazy(new TabPanelFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = getBinding();
        // Four columns of discover shortcuts.
        binding.discoverList.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerView recyclerView = binding.discoverList;
        DiscoverAdapter discoverAdapter = new DiscoverAdapter();
        OpenUrlAction openUrlAction = new OpenUrlAction(this);
        Intrinsics.checkNotNullParameter(openUrlAction, "<set-?>");
        // Grid entries either open a URL or open an activity through the ad-then-activity action.
        discoverAdapter.onOpenUrl = openUrlAction;
        OpenAdThenActivityAction openActivityAction = new OpenAdThenActivityAction(this);
        Intrinsics.checkNotNullParameter(openActivityAction, "<set-?>");
        discoverAdapter.onOpenActivity = openActivityAction;
        recyclerView.setAdapter(discoverAdapter);
        // Codes 0 to 8 choose which action a MainClickListener carries out, so each code must stay
        // matched to its button.
        binding.backButton.setOnClickListener(new MainClickListener(this, 0));
        binding.ivBreak.setOnClickListener(new MainClickListener(this, 1));
        binding.ivNext.setOnClickListener(new MainClickListener(this, 2));
        binding.homeButton.setOnClickListener(new MainClickListener(this, 3));
        binding.searchButton.setOnClickListener(new MainClickListener(this, 4));
        WebViewContainerBinding searchBar = binding.webViewBinding;
        searchBar.searchIcon.setOnClickListener(new MainClickListener(this, 5));
        searchBar.reloadIcon.setOnClickListener(new MainClickListener(this, 6));
        binding.tabsButton.setOnClickListener(new MainClickListener(this, 7));
        binding.moreButton.setOnClickListener(new MainClickListener(this, 8));
        // Tab panel callbacks: add, select, close and visibility change.
        TabPanel tabPanel = getTabController();
        NewTabAction newTabAction = new NewTabAction(this);
        Objects.requireNonNull(tabPanel);
        Intrinsics.checkNotNullParameter(newTabAction, "<set-?>");
        tabPanel.onAddTab = newTabAction;
        SelectTabIndexAction selectTabIndexAction = new SelectTabIndexAction(this);
        Intrinsics.checkNotNullParameter(selectTabIndexAction, "<set-?>");
        tabPanel.onTabSelect = selectTabIndexAction;
        CloseTabAction closeTabAction = new CloseTabAction(this);
        Intrinsics.checkNotNullParameter(closeTabAction, "<set-?>");
        tabPanel.onTabClose = closeTabAction;
        PauseWebViewsAction pauseWebViewsAction = new PauseWebViewsAction(this);
        Intrinsics.checkNotNullParameter(pauseWebViewsAction, "<set-?>");
        tabPanel.onVisibilityChange = pauseWebViewsAction;
        // In the code here this is the first getWebViewManager() call, so the manager is built at
        // this point, and the first tab exists before the observers below are registered.
        getWebViewManager().createTab();
        WebViewManager webViewManager = getWebViewManager();
        // Codes 1 to 5 choose what each observer does with its value. Code 0 is already taken by
        // the result launcher.
        webViewManager.title.observe(this, new MainResultObserver(this, 1));
        webViewManager.loading.observe(this, new MainResultObserver(this, 2));
        webViewManager.homeVisible.observe(this, new MainResultObserver(this, 3));
        webViewManager.canGoForward.observe(this, new MainResultObserver(this, 4));
        webViewManager.currentWebView.observe(this, new MainResultObserver(this, 5));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the ad is requested
        // each time the screen comes back.
        AdUtils.INSTANCE.requestAd(AdPosition.BOOK_OR_HIS);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: close a visible tab panel, else go back in the
        // page, else switch home mode on, else let the back dispatcher handle it.
        int visibility = getTabController().binding.rootLayout.getVisibility();
        // Stays false when there is no current tab or no web view, so that case goes straight to
        // the home-mode check.
        boolean canGoBack = false;
        if (visibility == View.VISIBLE) {
            // While the panel is shown, back only hides it, and the no-op action runs after
            // hiding.
            getTabController().hide(NoOpAction.INSTANCE);
        } else {
            TabHolder currentTab = getWebViewManager().currentTab;
            if (currentTab != null) {
                WebView webView = currentTab.webView;
                if (webView != null) {
                    canGoBack = webView.canGoBack();
                }
            }
            WebViewManager webViewManager = getWebViewManager();
            if (canGoBack) {
                webViewManager.goBack();
            } else if (!webViewManager.isHome) {
                getWebViewManager().setHomeMode(true);
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
