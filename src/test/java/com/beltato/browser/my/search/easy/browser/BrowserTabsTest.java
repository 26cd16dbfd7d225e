/*
 * Tests of the tab panel, which is the tabListBinding inside MainActivity's own layout, opened by
 * tabsButton and hidden again by picking a tab, adding one or cancelling. openPanel returns the
 * same binding on every call, so a panel reference taken once stays valid after the panel is
 * reopened. Tab state is read from the WebViewManager's tabs list, its currentTab and its isHome
 * flag.
 */
package com.beltato.browser.my.search.easy.browser;

import static com.beltato.browser.my.search.easy.browser.BrowserTests.idle;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.row;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.searchFor;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.databinding.TabListBinding;
import app.ui.home.TabHolder;

import com.beltato.browser.my.search.easy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tab panel: a card per tab, picking, adding and closing tabs. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {

    private static TabListBinding openPanel(MainActivity main) {
        main.getBinding().tabsButton.performClick();
        return main.getBinding().tabListBinding;
    }

    private static void tap(TabListBinding panel, int card, int id) {
        // The click goes to a view inside the card, found by id, and the idle() lets any posted
        // tab switch or removal finish.
        row(panel.recyclerView, card).findViewById(id).performClick();
        idle();
    }

    @Test
    public void panelShowsACardPerTabAndAddsAndPicksTabs() {
        MainActivity main = startMain();
        searchFor(main, "http://127.0.0.1:9/first");
        TabListBinding panel = openPanel(main);
        assertEquals(View.VISIBLE, panel.rootLayout.getVisibility());
        // performClick returns true only when a listener ran, so the divider consumes the tap
        // while the panel stays open.
        assertTrue(panel.divider.performClick());
        assertEquals(View.VISIBLE, panel.rootLayout.getVisibility());
        panel.addIcon.performClick();
        assertEquals(View.GONE, panel.rootLayout.getVisibility());
        assertEquals(2, main.getWebViewManager().tabs.size());
        assertTrue(main.getWebViewManager().isHome);
        // The return value is dropped because panel already refers to the same binding.
        openPanel(main);
        assertEquals(2, panel.recyclerView.getAdapter().getItemCount());
        // Picking card 0, which holds the page loaded at the start, closes the panel and leaves
        // home.
        tap(panel, 0, R.id.iv_context);
        assertEquals(View.GONE, panel.rootLayout.getVisibility());
        assertSame(main.getWebViewManager().tabs.get(0), main.getWebViewManager().currentTab);
        assertFalse(main.getWebViewManager().isHome);
        openPanel(main).cancelIcon.performClick();
        assertEquals(View.GONE, panel.rootLayout.getVisibility());
    }

    @Test
    public void closingAMiddleTabThenTheCurrentOneThenTheLastOneLeavesAFreshTab() {
        MainActivity main = startMain();
        TabListBinding panel = openPanel(main);
        panel.addIcon.performClick();
        // Two adds make three tabs, and currentTab is the last one added.
        openPanel(main).addIcon.performClick();
        TabHolder first = main.getWebViewManager().tabs.get(0);
        TabHolder current = main.getWebViewManager().currentTab;
        openPanel(main);
        View close = row(panel.recyclerView, 1).findViewById(R.id.iv_close);
        // The same close view is clicked twice before idling, yet only one tab goes, so a repeated
        // tap on a card being removed does not close a second tab.
        close.performClick();
        close.performClick();
        idle();
        // Three tabs become 2, and the current one is kept because the middle tab was not current.
        assertEquals(2, main.getWebViewManager().tabs.size());
        assertSame(current, main.getWebViewManager().currentTab);
        // After that removal, card 1 is the current tab; closing it makes the first tab current.
        tap(panel, 1, R.id.iv_close);
        assertSame(first, main.getWebViewManager().currentTab);
        // Closing the only remaining tab hides the panel and leaves one tab, and that tab is a new
        // object rather than the first one.
        tap(panel, 0, R.id.iv_close);
        assertEquals(View.GONE, panel.rootLayout.getVisibility());
        assertEquals(1, main.getWebViewManager().tabs.size());
        assertNotSame(first, main.getWebViewManager().currentTab);
    }
}
