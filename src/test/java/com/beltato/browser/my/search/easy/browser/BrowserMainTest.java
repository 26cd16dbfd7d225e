/*
 * Tests MainActivity by itself: the six-tile home grid and the tab WebView shown over it, the
 * toolbar icons that follow page state, the back chain, the WebViewClient's URL handling, history
 * recording, and pause, resume and destroy forwarded to the pages. The manager from
 * getWebViewManager holds the tabs, the isHome flag and pendingHistory, which the asserts read
 * directly. The database is cleared before each test, and pages are driven through BrowserTests
 * helpers.
 */
package com.beltato.browser.my.search.easy.browser;

import static com.beltato.browser.my.search.easy.browser.BrowserTests.currentWebView;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.idle;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.pageLoads;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.row;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.searchFor;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.databinding.ActivityMainBinding;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.database.HistoryEntity;
import com.beltato.browser.my.search.easy.database.RoomImpl;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity's own jobs: the grid, the toolbar, back, the page callbacks and the activity lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class BrowserMainTest {
    /**
     * Port 9 appears in every URL here, so the history test shows the port being dropped.
     */
    private static final String PAGE = "http://127.0.0.1:9/page";

    @Before
    public void setUp() throws InterruptedException {
        BrowserTests.clearDatabase();
    }

    @Test
    public void opensOnHomeWithTheDiscoverGridAndAFirstTab() {
        MainActivity main = startMain();
        ActivityMainBinding binding = main.getBinding();
        assertEquals(6, binding.discoverList.getAdapter().getItemCount());
        // One tab exists from the start. Its WebView is already the container's first child while
        // the page layout is hidden behind the grid.
        assertEquals(1, main.getWebViewManager().tabs.size());
        assertEquals(View.GONE, binding.webViewBinding.rootLayout.getVisibility());
        assertSame(currentWebView(main), binding.webViewBinding.webViewContainer.getChildAt(0));
    }

    @Test
    public void siteTileLoadsItsSiteInTheCurrentTab() {
        MainActivity main = startMain();
        row(main.getBinding().discoverList, 1).performClick();
        idle();
        // The site tile loads its fixed URL in the current tab, shows the page layout, and puts
        // the URL in the address bar.
        assertEquals("https://www.netflix.com", shadowOf(currentWebView(main)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, main.getBinding().webViewBinding.rootLayout.getVisibility());
        assertEquals("https://www.netflix.com", main.getBinding().webViewBinding.urlText.getText().toString());
    }

    @Test
    public void resumeLoadsTheInterstitialThatTheBookmarkTileShowsFirst() {
        MainActivity main = startMain();
        // This idle lets the load begun on resume finish, so the bookmark slot already holds an
        // interstitial.
        idle();
        assertTrue(AdPosition.BOOK_OR_HIS.cache.getCachedAd() instanceof InterstitialAd);
        row(main.getBinding().discoverList, 4).performClick();
        // The click starts nothing at once because the interstitial is shown first. After idling,
        // the cache is emptied and the bookmarks screen is started for a result.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        idle();
        assertNull(AdPosition.BOOK_OR_HIS.cache.getCachedAd());
        assertEquals(BookmarkActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void historyTileOpensHistoryForAUrlThatThenLoads() {
        MainActivity main = startMain();
        row(main.getBinding().discoverList, 5).performClick();
        idle();
        Intent history = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        // History returns the picked page as the "url" extra with RESULT_OK, and the tab loads it.
        shadowOf(main).receiveResult(history, Activity.RESULT_OK, new Intent().putExtra("url", PAGE));
        assertEquals(PAGE, shadowOf(currentWebView(main)).getLastLoadedUrl());
    }

    @Test
    public void backClosesThePanelThenStepsBackInThePageThenGoesHomeThenLeaves() {
        MainActivity main = startMain();
        searchFor(main, PAGE);
        // Two history entries let the WebView go back once.
        shadowOf(currentWebView(main)).pushEntryToHistory("http://127.0.0.1:9/first");
        shadowOf(currentWebView(main)).pushEntryToHistory(PAGE);
        // The tab panel is opened so that the first back press only closes it.
        main.getBinding().tabsButton.performClick();
        main.onBackPressed();
        assertEquals(View.GONE, main.getBinding().tabListBinding.rootLayout.getVisibility());
        // While the panel was open, the page was not asked to go back.
        assertEquals(0, shadowOf(currentWebView(main)).getGoBackInvocations());
        main.onBackPressed();
        assertEquals(1, shadowOf(currentWebView(main)).getGoBackInvocations());
        assertFalse(main.getWebViewManager().isHome);
        main.onBackPressed();
        // With no history left, back shows home instead of leaving, and only the back button
        // finishes the activity.
        assertTrue(main.getWebViewManager().isHome);
        assertFalse(main.isFinishing());
        main.getBinding().backButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void stepBackButtonLeavesAPageWithoutHistoryForHome() {
        MainActivity main = startMain();
        searchFor(main, PAGE);
        // On a page, the step-back icon is enabled. With no history, a click goes home and the
        // icon is disabled again.
        assertEquals(R.drawable.ic_break_enable, icon(main.getBinding().ivBreak));
        main.getBinding().ivBreak.performClick();
        idle();
        assertEquals(View.GONE, main.getBinding().webViewBinding.rootLayout.getVisibility());
        assertEquals(R.drawable.ic_break, icon(main.getBinding().ivBreak));
    }

    private static int icon(ImageView view) {
        // This returns the resource id the drawable was loaded from, which identifies the icon.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void forwardFromHomeReturnsToThePageOnlyWhenTheTabHasAUrl() {
        MainActivity main = startMain();
        // On a fresh tab with no URL the forward icon is disabled, and clicking it stays on home.
        assertEquals(R.drawable.ic_next, icon(main.getBinding().ivNext));
        main.getBinding().ivNext.performClick();
        assertTrue(main.getWebViewManager().isHome);
        searchFor(main, PAGE);
        main.getBinding().homeButton.performClick();
        // Once the tab has a URL, going home enables forward, and clicking it shows the page
        // again.
        assertEquals(R.drawable.ic_next_enable, icon(main.getBinding().ivNext));
        main.getBinding().ivNext.performClick();
        assertFalse(main.getWebViewManager().isHome);
        // After a back step, the WebView can go forward, so next calls goForward instead of
        // switching views.
        shadowOf(currentWebView(main)).pushEntryToHistory(PAGE);
        shadowOf(currentWebView(main)).pushEntryToHistory("http://127.0.0.1:9/next");
        main.onBackPressed();
        main.getBinding().ivNext.performClick();
        assertEquals(1, shadowOf(currentWebView(main)).getGoForwardInvocations());
    }

    @Test
    public void homeButtonShowsHomeAndPausesThePages() {
        MainActivity main = startMain();
        searchFor(main, PAGE);
        // The shadow flag stays set from earlier pauses, so it is cleared to prove that the home
        // button itself paused the page.
        ReflectionHelpers.setField(shadowOf(currentWebView(main)), "onPauseCalled", false);
        main.getBinding().homeButton.performClick();
        idle();
        assertEquals(View.GONE, main.getBinding().webViewBinding.rootLayout.getVisibility());
        assertTrue(shadowOf(currentWebView(main)).wasOnPauseCalled());
    }

    @Test
    public void bothSearchButtonsOpenSearch() {
        MainActivity main = startMain();
        main.getBinding().searchButton.performClick();
        main.getBinding().webViewBinding.searchIcon.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reloadSpinsAndRunsOnlyWhileThePageIsNotLoading() {
        MainActivity main = startMain();
        // A search result carrying a URL starts loading it, and the reload animator spins while
        // the page loads.
        main.getBinding().searchButton.performClick();
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("url", PAGE));
        assertTrue(((ObjectAnimator) main.animatorLazy.getValue()).isStarted());
        main.getBinding().webViewBinding.reloadIcon.performClick();
        // While the page is loading, a reload click is ignored.
        assertEquals(0, shadowOf(currentWebView(main)).getReloadInvocations());
        // Once the load finishes, the same click reloads once.
        pageLoads(main, PAGE);
        main.getBinding().webViewBinding.reloadIcon.performClick();
        assertEquals(1, shadowOf(currentWebView(main)).getReloadInvocations());
    }

    @Test
    public void linksStayInTheTabAndOtherSchemesGoToAnOutsideApp() {
        MainActivity main = startMain();
        WebView view = currentWebView(main);
        WebViewClient client = view.getWebViewClient();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // http links return true and load in the same tab. Other schemes, such as mailto, also
        // return true but are sent out as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:9/next"));
        assertEquals("http://127.0.0.1:9/next", shadowOf(view).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@127.0.0.1"));
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("mailto:someone@127.0.0.1", outside.getDataString());
    }

    @Test
    public void historyEntryIsPendingOnPageStartAndStoredOnPageFinish() {
        MainActivity main = startMain();
        WebView view = currentWebView(main);
        // onPageStarted only prepares a pending entry, and nothing is stored until the page
        // finishes.
        view.getWebViewClient().onPageStarted(view, PAGE, null);
        assertNotNull(main.getWebViewManager().pendingHistory);
        assertTrue(RoomImpl.instance.getValue().historyDao().get().isEmpty());
        view.getWebViewClient().onPageFinished(view, PAGE);
        // A second finish call for the same page adds no row, because the first one stored the
        // entry and cleared pendingHistory.
        view.getWebViewClient().onPageFinished(view, PAGE);
        assertNull(main.getWebViewManager().pendingHistory);
        List<HistoryEntity> stored = RoomImpl.instance.getValue().historyDao().get();
        assertEquals(1, stored.size());
        assertEquals(PAGE, stored.get(0).webUrl);
        assertEquals("127.0.0.1", stored.get(0).host);
        assertEquals("http://127.0.0.1/favicon.ico", stored.get(0).iconUrl);
    }

    @Test
    public void pagesArePausedResumedAndDestroyedWithTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView view = currentWebView(controller.get());
        // Both shadow flags are cleared after setup, which already resumed the page, so each
        // assert below shows the call from that lifecycle step.
        ReflectionHelpers.setField(shadowOf(view), "onPauseCalled", false);
        ReflectionHelpers.setField(shadowOf(view), "onResumeCalled", false);
        controller.pause();
        assertTrue(shadowOf(view).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(view).wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(view).wasDestroyCalled());
        // Destroying the activity destroys every tab's WebView and empties the tab list.
        assertTrue(controller.get().getWebViewManager().tabs.isEmpty());
    }
}
