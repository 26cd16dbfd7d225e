/*
 * Handles taps on the VPN home screen for one owning VpnMainActivity, and the kind fixed at
 * construction picks the action as the class comment lists. The toggle branch reads the static
 * state written by ConnectionStateHandler and logs a Firebase Analytics event before toggling, but
 * only when that state is Idle or Stopped.
 */
package vpn;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.github.shadowsocks.bg.BaseService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.beltato.browser.my.search.easy.core.AppSSB;
import com.beltato.browser.my.search.easy.vpn.VpnMainActivity;
import com.beltato.browser.my.search.easy.vpn.server.SelectedServerActivity;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves several views. A kind of 0 goes back (OnBackPressedDispatcher.onBackPressed), 1 opens server
 * selection, and any other value toggles the connection.
 */
public  final class VpnClickListener implements View.OnClickListener {
    public final  int kind;
    public final  VpnMainActivity owner;


    @Override
    public final void onClick(View view) {
        switch (kind){
            default: {
                VpnMainActivity activity = owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Taps while Connecting, Connected or Stopping skip the event but still toggle;
                // the empty Bundle sends the event with no parameters.
                if (VpnMainActivity.state == BaseService.State.Idle || VpnMainActivity.state == BaseService.State.Stopped) {
                    Logger.log("ssb_user setEvent->ssb_vpn_function");
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppSSB.getInstance());
                    Bundle bundle = new Bundle();
                    instance.logEvent("ssb_vpn_function", bundle);
                }
                activity.toggleConnection();
                return;
            }
            case 1: {
                VpnMainActivity vpnMainActivity = this.owner;
                Intrinsics.checkNotNullParameter(vpnMainActivity, "this$0");
                // Passes the activity Class as input, the shape ClassIntentContract.createIntent
                // casts to, with null launch options.
                vpnMainActivity.selectServerLauncher.launch(SelectedServerActivity.class, null);
                return;
            }
            case 0:{
                ComponentActivity componentActivity = this.owner;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;}
        }


    }

    public VpnClickListener(VpnMainActivity owner, int kind) {
        this.kind=kind;
        this.owner=owner;
    }


}
