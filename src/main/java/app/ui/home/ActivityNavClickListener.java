/*
 * Click listener that sends a back press to whichever of four activities it was built with. Each
 * constructor fixes type to match the activity's class, so the cast in onClick lines up with the
 * stored object. The press goes through the activity's OnBackPressedDispatcher, so any enabled
 * back callbacks the activity registered run before the default back handling.
 */
package app.ui.home;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.beltato.browser.my.search.easy.browser.BookmarkActivity;
import com.beltato.browser.my.search.easy.browser.HistoryActivity;
import com.beltato.browser.my.search.easy.setting.PrivacyActivity;
import com.beltato.browser.my.search.easy.vpn.ActivityVResult;

/** Back button listener; {@code type} tells which activity is held. */
public final class ActivityNavClickListener implements View.OnClickListener {
    public final int type;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        // The four branches differ only in the cast; type 3, and any other value, is read as an
        // ActivityVResult.
        switch (type) {
            case 0:
                {
                    ComponentActivity activity = (BookmarkActivity) this.activity;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 1:
                {
                    ComponentActivity activity = (HistoryActivity) this.activity;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 2:
                {
                    ComponentActivity activity = (PrivacyActivity) this.activity;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    ComponentActivity activity = (ActivityVResult) this.activity;
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
        }
    }

    /**
     * The overloads set type 0 to 3, and overload resolution by argument class is what keeps type
     * and activity consistent.
     */
    public ActivityNavClickListener(BookmarkActivity activity) {
        type = 0;
        this.activity = activity;
    }

    public ActivityNavClickListener(HistoryActivity activity) {
        type = 1;
        this.activity = activity;
    }

    public ActivityNavClickListener(PrivacyActivity activity) {
        type = 2;
        this.activity = activity;
    }

    public ActivityNavClickListener(ActivityVResult activity) {
        type = 3;
        this.activity = activity;
    }
}
