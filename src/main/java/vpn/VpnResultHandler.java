/*
 * One class serves several registrations on VpnMainActivity, both as an activity-result callback
 * and as a lifecycle Observer, and kind picks the branch. As a result callback, kind 0 takes an
 * Intent carrying a server name and country, and any other kind takes a Boolean grant. As an
 * observer, kind 2 shows the server name and any other kind shows a country icon. Each branch that
 * touches the activity's connection requires it to be set, and reports an uninitialized property
 * otherwise.
 */
package vpn;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.core.AppSSB;
import com.beltato.browser.my.search.easy.vpn.VConnectionImpl;
import com.beltato.browser.my.search.easy.vpn.VpnMainActivity;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class VpnResultHandler implements ActivityResultCallback, Observer {
    public final int kind;
    public final VpnMainActivity owner;

    @Override
    public void onActivityResult(Object result) {
        switch (kind){
            default:
                VpnMainActivity vpnMainActivity = this.owner;
                Boolean granted = (Boolean) result;
                Intrinsics.checkNotNullParameter(vpnMainActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(granted, "it");
                // On a grant it connects and logs ssb_auth with an empty Bundle; on a denial it
                // only clears networkReady and never calls connect.
                if (granted.booleanValue()) {
                    VConnectionImpl connection = vpnMainActivity.connection;
                    if (connection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vConnectionImpl");
                        throw null;
                    }
                    connection.connect();
                    Logger.log("ssb_user setEvent->ssb_auth");
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppSSB.getInstance());
                    Bundle bundle = new Bundle();
                    instance.logEvent("ssb_auth", bundle);
                    return;
                }
                VConnectionImpl connection = vpnMainActivity.connection;
                if (connection != null) {
                    connection.networkReady = false;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vConnectionImpl");
                    throw null;
                }
            case 0: {
                VpnMainActivity activity = this.owner;
                Intent intent = (Intent) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Intent, or a missing name or country extra, returns with nothing changed.
                if (intent != null) {
                    String name = intent.getStringExtra("name");
                    String country = intent.getStringExtra("country");
                    if (name != null && country != null) {
                        VConnectionImpl vpnConnection = activity.connection;
                        if (vpnConnection == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vConnectionImpl");
                            throw null;
                        }
                        // Name and country are stored on the connection first, and only then does
                        // toggleConnection run.
                        vpnConnection.serverName = name;
                        vpnConnection.country = country;
                        activity.toggleConnection();
                        return;
                    }
                    return;
                }
                return;
            }
        }

    }

    @Override
    public void onChanged(Object value) {
        switch (kind){
            default:  {
                VpnMainActivity vpnMainActivity = this.owner;
                String country = (String) value;
                Intrinsics.checkNotNullParameter(vpnMainActivity, "this$0");
                AppCompatImageView appCompatImageView = vpnMainActivity.getBinding().countryIcon;
                Intrinsics.checkNotNullExpressionValue(country, "it");
                // toLowerCase uses the default locale, then spaces are removed, so "United States"
                // becomes "unitedstates" and the lookup name is ic_circle_unitedstates.
                String lowerCase = country.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                String iconName = lowerCase.replace(" ", "");
                Logger.log("getNativeByCountry " + country + " ---" + iconName);
                int identifier = AppSSB.getInstance().getResources().getIdentifier("ic_circle_" + iconName, "drawable", AppSSB.getInstance().getPackageName());
                // getIdentifier returns 0 when no drawable has that name, so an unknown country
                // falls back to ic_default_native.
                if (identifier <= 0) {
                    identifier = R.drawable.ic_default_native;
                }
                appCompatImageView.setImageResource(identifier);
                return;
            }
            case 2: {
                VpnMainActivity vpnMainActivity = this.owner;
                String serverName = (String) value;
                Intrinsics.checkNotNullParameter(vpnMainActivity, "this$0");
                vpnMainActivity.getBinding().serverText.setText(serverName);
                return;
            }
        }

    }

    public VpnResultHandler(VpnMainActivity owner, int kind) {
        this.kind=kind;
        this.owner=owner;
    }
}
