/*
 * Parse exception built from a message, which passes null, false and 1 to MediaParseException.
 */
package app.ads2;

import android.net.Uri;

public final class UriRequest extends MediaParseException {
    public UriRequest(String str, Uri uri) {
        super(str, null, false, 1);
    }
}
