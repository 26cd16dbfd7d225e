/*
 * SearchActivity answers the browser by finishing with RESULT_OK and a "url" extra, and answer()
 * asserts both before returning that extra. The first test runs the whole round trip: it takes the
 * Intent the browser's search button started, builds SearchActivity from it, and hands the result
 * back with receiveResult. It then checks what the current WebView loaded. The other two tests
 * check how typed text is percent-encoded into a Google query.
 */
package com.beltato.browser.my.search.easy.browser;

import static com.beltato.browser.my.search.easy.browser.BrowserTests.currentWebView;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.row;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** SearchActivity: shortcut tiles, the search icon and the Enter key answer the browser with a URL. */
@RunWith(RobolectricTestRunner.class)
public class BrowserSearchTest {

    private static SearchActivity startSearch() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static String answer(SearchActivity search) {
        ShadowActivity shadow = shadowOf(search);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getStringExtra("url");
    }

    @Test
    public void pickedShortcutComesBackToTheBrowserAndLoads() {
        MainActivity main = startMain();
        main.getBinding().searchButton.performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, request).setup().get();
        // The tile at position 3 is the one whose URL is expected on the next line.
        row(search.getBinding().recyclerView, 3).performClick();
        assertEquals("https://twitter.com", answer(search));
        // Robolectric does not pass results between activities by itself, so the result code and
        // Intent are handed to the browser here.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("https://twitter.com", shadowOf(currentWebView(main)).getLastLoadedUrl());
    }

    @Test
    public void searchIconSearchesGoogleForTheTextAndIgnoresAnEmptyField() {
        SearchActivity search = startSearch();
        search.getBinding().searchIcon.performClick();
        // With an empty field, the icon click does nothing and the screen stays open.
        assertFalse(search.isFinishing());
        search.getBinding().searchInput.setText("cats & dogs #1");
        search.getBinding().searchIcon.performClick();
        // Spaces become %20 rather than +, and & and # become %26 and %23, so neither can end the
        // query parameter nor start a fragment.
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs%20%231", answer(search));
    }

    @Test
    public void enterKeySearchesGoogleForTheText() {
        SearchActivity search = startSearch();
        search.getBinding().searchInput.setText("c++ tips");
        search.getBinding().searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A literal + is sent as %2B so the server cannot read it as a space.
        assertEquals("https://www.google.com/search?q=c%2B%2B%20tips", answer(search));
    }
}
