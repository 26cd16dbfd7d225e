/*
 * Tests BookmarkActivity against bookmarks made through the real browser flow. setUp clears the
 * database, opens MainActivity, loads two local URLs and picks "Add bookmark" for each. Listing,
 * filtering, picking, deleting and reopening the database therefore all read what the browser
 * wrote. Rows are reached with BrowserTests.row, and the delete prompt is the NoticeDialog tagged
 * "delete".
 */
package com.beltato.browser.my.search.easy.browser;

import static com.beltato.browser.my.search.easy.browser.BrowserTests.currentWebView;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.idle;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.row;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.searchFor;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.room.Room;

import app.ui.dialog.NoticeDialog;

import com.beltato.browser.my.search.easy.AppState;
import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.database.RoomImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** BookmarkActivity on bookmarks the browser's "Add bookmark" wrote. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkScreenTest {
    /**
     * The two URLs differ in host and path, so the filter text "mail" matches only MAIL.
     */
    private static final String NEWS = "http://127.0.0.1:9/news";
    private static final String MAIL = "http://127.0.0.2:9/mail";

    /**
     * This is the browser shared by setUp and the tests. The pick test sends its result back here.
     */
    private MainActivity main;

    @Before
    public void setUp() throws InterruptedException {
        BrowserTests.clearDatabase();
        main = startMain();
        bookmark(NEWS);
        bookmark(MAIL);
    }

    /** Opens url in the browser, then "Add bookmark" in the more menu. */
    private void bookmark(String url) {
        // The page must be loaded first, because the menu item bookmarks whatever the current tab
        // shows.
        searchFor(main, url);
        BrowserMoreMenuTest.pick(main, 2);
    }

    private static BookmarkActivity startBookmarks() {
        return Robolectric.buildActivity(BookmarkActivity.class).setup().get();
    }

    private static String url(BookmarkActivity bookmarks, int position) {
        // This reads the tv_url text of the bound row at that position.
        return ((TextView) row(bookmarks.getBinding().recyclerView, position).findViewById(R.id.tv_url)).getText().toString();
    }

    private static NoticeDialog askToDelete(BookmarkActivity bookmarks, int position) {
        // A long press asks to delete, and idling lets the dialog fragment be committed before the
        // lookup.
        row(bookmarks.getBinding().recyclerView, position).performLongClick();
        idle();
        return (NoticeDialog) bookmarks.getSupportFragmentManager().findFragmentByTag("delete");
    }

    @Test
    public void listsTheBookmarkedPages() {
        BookmarkActivity bookmarks = startBookmarks();
        // Rows come in insertion order, with NEWS first.
        assertEquals(2, bookmarks.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(NEWS, url(bookmarks, 0));
        assertEquals(MAIL, url(bookmarks, 1));
    }

    @Test
    public void filterKeepsTitleOrUrlMatchesAndAnEmptyFieldShowsAll() {
        BookmarkActivity bookmarks = startBookmarks();
        // Setting the text filters the list right away. "mail" leaves one row, and clearing the
        // field brings back both.
        bookmarks.getBinding().et.setText("mail");
        assertEquals(1, bookmarks.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(MAIL, url(bookmarks, 0));
        bookmarks.getBinding().et.setText("");
        assertEquals(2, bookmarks.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pickedBookmarkComesBackToTheBrowserAndLoads() {
        // Tile 4 shows an interstitial before it starts the bookmarks screen, so idle() is needed
        // before the request exists.
        row(main.getBinding().discoverList, 4).performClick();
        idle();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // The activity is built from the browser's own request, so its result can be routed back
        // to that request.
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, request).setup().get();
        row(bookmarks.getBinding().recyclerView, 0).performClick();
        assertTrue(bookmarks.isFinishing());
        // Robolectric does not link two activities, so the result code and data are passed back by
        // hand.
        shadowOf(main).receiveResult(request, shadowOf(bookmarks).getResultCode(), shadowOf(bookmarks).getResultIntent());
        assertEquals(NEWS, shadowOf(currentWebView(main)).getLastLoadedUrl());
    }

    @Test
    public void confirmDeletesTheBookmark() {
        BookmarkActivity bookmarks = startBookmarks();
        AppState.tap(askToDelete(bookmarks, 0).getBinding().positiveButton);
        idle();
        assertEquals(1, bookmarks.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(MAIL, url(bookmarks, 0));
        // A fresh activity also lists one row, which shows the delete reached the database and not
        // only the adapter.
        assertEquals(1, startBookmarks().getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void cancelKeepsTheBookmark() {
        BookmarkActivity bookmarks = startBookmarks();
        AppState.tap(askToDelete(bookmarks, 0).getBinding().negativeButton);
        idle();
        // A null lookup shows the dialog is gone, and the fresh list still having two rows shows
        // nothing was deleted.
        assertNull(bookmarks.getSupportFragmentManager().findFragmentByTag("delete")); // the tap closed it
        assertEquals(2, startBookmarks().getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backReturnsNothing() {
        BookmarkActivity bookmarks = startBookmarks();
        bookmarks.getBinding().backButton.performClick();
        assertTrue(bookmarks.isFinishing());
        // Back never sets a result, so the browser gets RESULT_CANCELED and loads nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bookmarks).getResultCode());
    }

    @Test
    public void bookmarksAreStillThereWhenTheDatabaseIsOpenedAgain() {
        // The database file is reopened by path with a separate Room instance. Main-thread queries
        // are allowed because the dao is called directly here, and close() releases the file
        // afterwards.
        String file = RoomImpl.instance.getValue().getOpenHelper().getWritableDatabase().getPath();
        RoomImpl reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), RoomImpl.class, file).allowMainThreadQueries().build();
        assertEquals(2, reopened.bookDao().get().size());
        reopened.close();
    }
}
