/*
 * Key listener for the search input that turns Enter into a web search URL and hands it to the
 * activity's finishWithUrl.
 */
package app.ui.home;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import app.databinding.SearchBinding;
import com.beltato.browser.my.search.easy.browser.SearchActivity;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;
    public final SearchBinding binding;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN half of Enter triggers, so one press searches once; Uri.encode
        // turns "a b" into a%20b.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String keyword = Uri.encode(String.valueOf(binding.searchInput.getText()));
            activity.finishWithUrl(String.format("https://www.google.com/search?q=%s", keyword));
        }
        // Returning false lets the input still process the key.
        return false;
    }

    public SearchKeyListener(SearchActivity activity, SearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
