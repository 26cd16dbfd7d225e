/*
 * Turns a click on a settings row into going back, writing an e-mail or opening the privacy page,
 * chosen by the index given at construction.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.setting.PrivacyActivity;
import com.beltato.browser.my.search.easy.setting.SettingActivity;

/** The settings screen's rows; {@code index}: 0 back (the arrow), 1 contact by e-mail, 2 privacy. */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int index;

    public SettingClickListener(SettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Going through the dispatcher lets any registered back callback take the press
                // before the default back handling runs.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // SENDTO with a mailto: URI matches only apps that send to an address; with no
                // such app installed, startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + activity.getString(R.string.contact_email))));
                return;
            default:
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
        }
    }
}
