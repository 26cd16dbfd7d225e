/*
 * Robolectric tests of the main screen's "more" dialog, which is found by its fragment tag "more"
 * and whose rows are tapped by adapter position. Each test starts MainActivity and, where the
 * entry needs a page, first loads one through searchFor so the current tab is no longer home.
 * Position 0 reloads, position 1 adds a tab, and positions 3 and 4 start the bookmark and history
 * screens for a result. Position 2 is never tapped. The last test sets the static AppSSB.isReady
 * to false before tapping.
 */
package com.beltato.browser.my.search.easy.browser;

import static com.beltato.browser.my.search.easy.browser.BrowserTests.currentWebView;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.idle;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.row;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.searchFor;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.MoreDialogFragment;

import com.beltato.browser.my.search.easy.core.AppSSB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "more" menu: Reload, Open new tab, Add bookmark (page only), Bookmark and History. */
@RunWith(RobolectricTestRunner.class)
public class BrowserMoreMenuTest {
    private static final String PAGE = "http://127.0.0.1:9/page";

    /** Opens the menu and taps the entry at position. */
    static void pick(MainActivity main, int position) {
        main.getBinding().moreButton.performClick();
        idle();
        // The dialog is looked up only after idle(), because its fragment transaction runs as
        // posted work on the main looper and is not there straight after the click.
        MoreDialogFragment menu = (MoreDialogFragment) main.getSupportFragmentManager().findFragmentByTag("more");
        // row() lays the list out before returning the view, and the idle() that follows lets
        // whatever the tap posts, such as dismissing or starting an activity, run before the
        // caller asserts.
        row(menu.getBinding().recyclerView, position).performClick();
        idle();
    }

    @Test
    public void onHomeOnlyBookmarkAndHistoryTakeTaps() {
        MainActivity main = startMain();
        main.getBinding().moreButton.performClick();
        idle();
        RecyclerView items = ((MoreDialogFragment) main.getSupportFragmentManager().findFragmentByTag("more")).getBinding().recyclerView;
        // On home with no page loaded, positions 0 to 2 have no click listener and are drawn at
        // alpha 0.3, while 3 and 4 take taps at full alpha. The delta of 0 demands an exact float
        // match.
        for (int position = 0; position < 5; position++) {
            View entry = row(items, position);
            assertEquals(position >= 3, entry.hasOnClickListeners());
            assertEquals(position >= 3 ? 1f : 0.3f, entry.getAlpha(), 0f);
        }
    }

    @Test
    public void reloadReloadsThePageAndClosesTheMenu() {
        MainActivity main = startMain();
        // Loading a page first takes the tab off home, which is the state in which Reload is
        // active.
        searchFor(main, PAGE);
        pick(main, 0);
        // The WebView shadow counts exactly one reload, and the "more" fragment has been removed,
        // so the same tap also closed the menu.
        assertEquals(1, shadowOf(currentWebView(main)).getReloadInvocations());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("more"));
    }

    @Test
    public void openNewTabAddsAHomeTab() {
        MainActivity main = startMain();
        searchFor(main, PAGE);
        pick(main, 1);
        // One tab from startup plus the new one makes 2, and the new tab is shown as home.
        assertEquals(2, main.getWebViewManager().tabs.size());
        assertTrue(main.getWebViewManager().isHome);
    }

    @Test
    public void bookmarkOpensBookmarksAfterTheAdSlot() {
        MainActivity main = startMain();
        // Unlike Reload, position 3 works straight from home, with no page loaded.
        pick(main, 3);
        assertEquals(BookmarkActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void historyOpensHistoryAfterTheAdSlot() {
        MainActivity main = startMain();
        pick(main, 4);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void nothingOpensWhileTheAppIsNotInFront() {
        MainActivity main = startMain();
        // With the flag false, the tap neither starts History nor finishes the main activity.
        AppSSB.isReady = false;
        pick(main, 4);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(main.isFinishing());
    }
}
