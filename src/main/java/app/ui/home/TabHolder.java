/*
 * Pairs one tab's WebView with an isHome flag, which starts out true.
 */
package app.ui.home;

import android.webkit.WebView;

public final class TabHolder {

    public final WebView webView;

    public boolean isHome = true;

    public TabHolder(WebView webView) {
        this.webView = webView;
    }
}
