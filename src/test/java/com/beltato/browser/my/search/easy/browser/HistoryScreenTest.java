/*
 * Tests of HistoryActivity over visits the browser itself recorded. setUp pins the default time
 * zone to UTC so day boundaries are fixed, clears the database, and loads three pages with the
 * test clock set before each load. NEWS falls on Saturday, while MAIL and MAPS, 2 and 3 minutes
 * later, fall after midnight. The list then holds one header row per day followed by that day's
 * visits, newest first, which makes 5 rows. tearDown puts the saved zone back.
 */
package com.beltato.browser.my.search.easy.browser;

import static com.beltato.browser.my.search.easy.browser.BrowserTests.currentWebView;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.idle;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.pageLoads;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.row;
import static com.beltato.browser.my.search.easy.browser.BrowserTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.NoticeDialog;

import com.beltato.browser.my.search.easy.AppState;
import com.beltato.browser.my.search.easy.R;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HistoryActivity on pages the browser recorded: one visit late on Saturday, two just after midnight. */
/* WebViewManager is instrumented so that its clock is the test's (SystemClock.setCurrentTimeMillis). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.beltato.browser.my.search.easy.browser")
public class HistoryScreenTest {
    private static final long SATURDAY_23_59 = 1710028740000L; // 2024-03-09 23:59 UTC
    private static final String NEWS = "http://127.0.0.1:9/news";
    private static final String MAIL = "http://127.0.0.2:9/mail";
    private static final String MAPS = "http://127.0.0.3:9/maps";

    /**
     * The default time zone is shared by the whole JVM, so the previous one is kept here and
     * restored after each test.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws InterruptedException {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Clearing first keeps visits stored by other tests out of the counts below.
        BrowserTests.clearDatabase();
        MainActivity main = startMain();
        visit(main, NEWS, SATURDAY_23_59);
        // 2 * 60_000 ms after 23:59 gives 00:01 on the next day, and the 3 minutes added on the
        // next line give 00:02.
        visit(main, MAIL, SATURDAY_23_59 + 2 * 60_000);
        visit(main, MAPS, SATURDAY_23_59 + 3 * 60_000);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static void visit(MainActivity main, String url, long time) {
        // The clock is set before the load, so the visit is recorded at this time.
        SystemClock.setCurrentTimeMillis(time);
        pageLoads(main, url);
    }

    private static HistoryActivity startHistory() {
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    private static String text(HistoryActivity history, int position, int id) {
        return ((TextView) row(history.getBinding().recyclerView, position).findViewById(id)).getText().toString();
    }

    private static NoticeDialog askToDelete(HistoryActivity history, int position) {
        // A long click opens the delete dialog under the tag "delete", and idle() lets that
        // fragment be added.
        row(history.getBinding().recyclerView, position).performLongClick();
        idle();
        return (NoticeDialog) history.getSupportFragmentManager().findFragmentByTag("delete");
    }

    @Test
    public void visitsAreGroupedUnderTheirDayNewestFirst() {
        HistoryActivity history = startHistory();
        // Two day headers plus three visits make 5 rows.
        assertEquals(5, history.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals("Sunday, 03, 10, 2024", text(history, 0, R.id.tv_date));
        assertEquals(MAPS, text(history, 1, R.id.tv_url));
        // 23:59 plus 3 minutes is 00:02, shown in 12-hour form.
        assertEquals("12:02 AM", text(history, 1, R.id.tv_time));
        assertEquals(MAIL, text(history, 2, R.id.tv_url));
        assertEquals("Saturday, 03, 09, 2024", text(history, 3, R.id.tv_date));
        assertEquals(NEWS, text(history, 4, R.id.tv_url));
        // The visit row's own date view is hidden; the day appears only on the header row above
        // it.
        assertEquals(View.GONE, row(history.getBinding().recyclerView, 4).findViewById(R.id.tv_date).getVisibility());
    }

    @Test
    public void filterKeepsMatchesUnderTheirDay() {
        HistoryActivity history = startHistory();
        history.getBinding().et.setText("news");
        // "news" matches only NEWS, and its Saturday header stays with it, giving 2 rows. An empty
        // filter brings all 5 back.
        assertEquals(2, history.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(NEWS, text(history, 1, R.id.tv_url));
        history.getBinding().et.setText("");
        assertEquals(5, history.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void deletingTheLastVisitOfADayTakesItsHeaderToo() {
        HistoryActivity history = startHistory();
        // Row 4 is Saturday's only visit, so deleting it also drops its header: 5 rows become 3. A
        // freshly started screen shows the same 3, which proves the delete reached the database.
        AppState.tap(askToDelete(history, 4).getBinding().positiveButton);
        idle();
        assertEquals(3, history.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(3, startHistory().getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void cancelKeepsTheVisit() {
        HistoryActivity history = startHistory();
        // Row 1 is the MAPS visit.
        AppState.tap(askToDelete(history, 1).getBinding().negativeButton);
        idle();
        assertNull(history.getSupportFragmentManager().findFragmentByTag("delete")); // the tap closed it
        // A new screen still lists all 5 rows, so nothing was deleted.
        assertEquals(5, startHistory().getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void dayLabelFollowsTheFirstVisibleRow() {
        HistoryActivity history = startHistory();
        RecyclerView list = history.getBinding().recyclerView;
        // The list is resized to exactly one row tall so that a single row is first visible.
        // Scrolling far past the end stops at the bottom, which leaves Saturday's NEWS row on top.
        int height = row(list, 4).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        list.scrollBy(0, 100 * height);
        assertEquals("Saturday, 03, 09, 2024", history.getBinding().tvTime.getText().toString());
    }

    @Test
    public void pickedVisitComesBackToTheBrowserAndLoads() {
        MainActivity main = startMain();
        // This is the discover entry whose tap starts HistoryActivity for a result; its Intent is
        // reused so the result can go back.
        row(main.getBinding().discoverList, 5).performClick();
        idle();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request).setup().get();
        // Row 2 is the MAIL visit.
        row(history.getBinding().recyclerView, 2).performClick();
        assertTrue(history.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals(MAIL, shadowOf(currentWebView(main)).getLastLoadedUrl());
    }

    @Test
    public void nativeAdFillsItsCard() {
        HistoryActivity history = startHistory();
        // idleFor also runs tasks delayed by up to one second, which idle() would leave queued.
        // The ad view is then the card's only child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, history.getBinding().adCardView.getChildCount());
    }

    @Test
    public void backReturnsNothing() {
        HistoryActivity history = startHistory();
        history.getBinding().backButton.performClick();
        assertTrue(history.isFinishing());
        // The back button finishes the screen with RESULT_CANCELED, so the browser gets no URL.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(history).getResultCode());
    }
}
