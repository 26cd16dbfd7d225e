/*
 * Opens one of three screens on a click, picked by an index fixed when the listener is built. Each
 * start uses the home activity as its context, so the new screen opens in the same task on top of
 * home.
 */
package launch;

import android.content.Intent;
import android.view.View;

import com.beltato.browser.my.search.easy.HomeActivity;
import com.beltato.browser.my.search.easy.browser.MainActivity;
import com.beltato.browser.my.search.easy.setting.SettingActivity;
import com.beltato.browser.my.search.easy.vpn.VpnMainActivity;

/** Home's three buttons; {@code index} tells which one: 0 browser, 1 VPN, 2 settings. */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int index;

    public HomeClickListener(HomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, VpnMainActivity.class));
                return;
            // Every index besides 0 and 1, negatives included, lands here and opens settings.
            default:
                activity.startActivity(new Intent(activity, SettingActivity.class));
        }
    }
}
