package util;

import android.net.Uri;

/**
 * Gives the icon address of a page: /favicon.ico on the page's own site.
 */
public final class UrlFormatter {
    /**
     * For example "https://m.site.com/a/b?q=1" gives "https://m.site.com/favicon.ico". A URL
     * without a host gives null.
     */
    public static String faviconUrl(String url) {
        Uri uri = Uri.parse(url);
        // Relative input such as "a/b" parses with no host and so yields null.
        if (uri.getHost() == null) {
            return null;
        }
        return uri.getScheme() + "://" + uri.getHost() + "/favicon.ico";
    }
}
