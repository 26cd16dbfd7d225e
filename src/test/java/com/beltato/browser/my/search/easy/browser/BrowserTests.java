/*
 * Static helpers shared by the browser tests. Work that views post runs only when a test idles the
 * main looper, so these helpers idle after each step. searchFor feeds the browser a made-up
 * SearchActivity reply, and pageLoads then calls the page's WebViewClient callbacks directly,
 * because the shadow WebView loads nothing itself.
 */
package com.beltato.browser.my.search.easy.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.database.RoomImpl;

import org.robolectric.Robolectric;

/** What the browser, bookmark and history tests share: starting screens and driving a page load. */
final class BrowserTests {
    private BrowserTests() {
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // This runs every task already due on the main looper. Delayed tasks that are not yet due
        // stay queued, which is why some tests use idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        idle();
        // Robolectric does not lay views out by itself. An exact 1080 by 1920 measure and layout
        // makes the RecyclerView bind its rows; without it, findViewHolderForAdapterPosition
        // returns null and the next line throws. A position whose row falls outside that height
        // fails in the same way.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static WebView currentWebView(MainActivity main) {
        return main.getWebViewManager().currentTab.webView;
    }

    /** The page's own client reports a load of url: started, then finished. */
    static void pageLoads(MainActivity main, String url) {
        WebView view = currentWebView(main);
        // Started comes before finished, as in a real load, and the favicon argument is null.
        view.getWebViewClient().onPageStarted(view, url, null);
        view.getWebViewClient().onPageFinished(view, url);
        idle();
    }

    /** The search button, SearchActivity answering with url, and the page loading it. */
    static void searchFor(MainActivity main, String url) {
        main.getBinding().searchButton.performClick();
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        // The reply is built the way SearchActivity answers, with RESULT_OK and a "url" extra.
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("url", url));
        pageLoads(main, url);
    }

    /** Empties both tables (Room allows this off the main thread only). */
    static void clearDatabase() throws InterruptedException {
        // The worker thread does the clearing and join() blocks until it ends. The
        // InterruptedException from join() passes on to the caller.
        Thread thread = new Thread(() -> RoomImpl.instance.getValue().clearAllTables());
        thread.start();
        thread.join();
    }
}
