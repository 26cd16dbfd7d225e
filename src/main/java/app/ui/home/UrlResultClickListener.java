/*
 * One listener class serves two screens, and the type code set by the constructor picks between
 * them. Both branches hand a URL back through the activity result: type 0 sets it directly as the
 * "url" extra, and type 1 goes through SearchActivity.finishWithUrl. first and second hold
 * different classes per type and are cast back in onClick, so each pair must come from the
 * matching constructor.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.SearchBinding;
import com.beltato.browser.my.search.easy.database.BMEntity;
import com.beltato.browser.my.search.easy.browser.BookmarkActivity;
import com.beltato.browser.my.search.easy.browser.SearchActivity;

/** Type 0 returns a bookmark's url to the caller; type 1 runs a search from the input field. */
public final class UrlResultClickListener implements View.OnClickListener {
    /**
     * 0 for the bookmark constructor, 1 for the search one. Any value other than 0 takes the
     * search branch.
     */
    public final int type;
    /**
     * Meaning depends on type. Type 0 holds (BookmarkActivity, BMEntity); type 1 holds
     * (SearchBinding, SearchActivity).
     */
    public final Object first;
    /**
     * For type 0 this is the bookmark, and its webUrl is read at click time, not when the listener
     * is built.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    Activity activity = (BookmarkActivity) this.first;
                    BMEntity bean = (BMEntity) this.second;
                    String url = bean.webUrl;
                    if (url == null) {
                        url = "";
                    }
                    // With an empty url no result is set. The caller then gets the earlier result
                    // (RESULT_CANCELED by default), and UrlResultContract yields null.
                    if (url.length() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    // The activity finishes whether or not a url was returned.
                    activity.finish();
                    return;
                }
            default:
                {
                    SearchBinding binding = (SearchBinding) this.first;
                    SearchActivity activity = (SearchActivity) this.second;
                    // Empty input does nothing and leaves the activity open.
                    if (String.valueOf(binding.searchInput.getText()).length() > 0) {
                        // Uri.encode percent-encodes the typed text before it goes into the query,
                        // so "cats & dogs" becomes cats%20%26%20dogs.
                        String url = String.format("https://www.google.com/search?q=%s",
                                Uri.encode(String.valueOf(binding.searchInput.getText())));
                        // finishWithUrl sets the result and closes the screen; this branch does
                        // not call finish itself.
                        activity.finishWithUrl(url);
                    }
                    return;
                }
        }
    }

    /**
     * Sets type 0, so clicks take the bookmark branch.
     */
    public UrlResultClickListener(BookmarkActivity activity, BMEntity bean) {
        type = 0;
        this.first = activity;
        this.second = bean;
    }

    /**
     * Sets type 1, so clicks take the search branch.
     */
    public UrlResultClickListener(SearchBinding binding, SearchActivity activity) {
        type = 1;
        this.first = binding;
        this.second = activity;
    }
}
