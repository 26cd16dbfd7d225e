/*
 * Turns a menu position into an action on MainActivity's WebViewManager, on the bookmark table, or
 * on an ad-gated screen. Positions 0 to 2 act at once, while 3 and 4 pass an action to
 * adManager.showAd, which decides when it runs.
 */
package app.ui.home;

import android.net.Uri;
import android.webkit.WebView;

import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.browser.WebViewManager;
import com.beltato.browser.my.search.easy.database.BMEntity;
import com.beltato.browser.my.search.easy.database.RoomImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.UrlFormatter;

/**
 * The "more" menu's entries by position: 0 reload, 1 open a new tab, 2 bookmark the current page,
 * 3 bookmarks and 4 history (each after the BOOK_OR_HIS interstitial).
 */
public final class MoreMenuAction extends Lambda implements Function1 {

    public final MainActivity mainActivity;

    public MoreMenuAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The position arrives boxed, because Function1 is untyped. A null or non-Number argument
        // throws here.
        int position = ((Number) obj).intValue();
        WebViewManager webViewManager = mainActivity.getWebViewManager();
        switch (position) {
            case 0:
                webViewManager.reload();
                break;
            case 1:
                webViewManager.createTab();
                break;
            case 2:
                // The page in the current tab becomes a row of the bookmark table.
                WebView webView = webViewManager.currentTab.webView;
                String url = webView.getUrl();
                BMEntity bookmark = new BMEntity();
                bookmark.title = webView.getTitle();
                bookmark.webUrl = url;
                // A null URL leaves host and iconUrl null, and the row is still inserted with a
                // null webUrl.
                bookmark.host = url == null ? null : Uri.parse(url).getHost();
                bookmark.iconUrl = url == null ? null : UrlFormatter.faviconUrl(url);
                // id is left at 0, which the insert turns into a newly generated id. Each tap
                // therefore adds a separate row, even for the same page.
                RoomImpl.bookmarkDao().insert(bookmark);
                break;
            case 3:
                mainActivity.adManager.showAd(AdPosition.BOOK_OR_HIS, -1L, new OpenBookmarksFromMainAction(mainActivity));
                break;
            // Every position other than 0 to 3 opens history, not only 4.
            default:
                mainActivity.adManager.showAd(AdPosition.BOOK_OR_HIS, -1L, new OpenHistoryFromMainAction(mainActivity));
                break;
        }
        return Unit.INSTANCE;
    }
}
