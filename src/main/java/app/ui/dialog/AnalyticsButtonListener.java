package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beltato.browser.my.search.easy.core.AppSSB;

import log.Logger;

import app.ads2.cb_2;

/**
 * Click handler for ConnectedDialog's buttons. Each branch logs and reports a Firebase event
 * before running any action or calling Z.
 */
public final class AnalyticsButtonListener implements View.OnClickListener {
    public final int actionId;
    public final ConnectedDialog dialog;

    @Override
    public final void onClick(View view) {
        // Id 0 reports "ssb_pop_click" and runs positiveAction. Any other id reports
        // "ssb_pop_cancel", runs no action, and only calls Z.
        switch (this.actionId) {
            case 0: {
                ConnectedDialog owner = this.dialog;
                int unset = ConnectedDialog.UNSET;
                cb_2.d(owner, "this$0");
                Logger.log(cb_2.h("ssb_user setEvent->", "ssb_pop_click"), null, 1);
                Bundle bundle = new Bundle();
                // Looked up on every click from AppSSB.getInstance(), so the listener keeps no
                // analytics reference. The event carries an empty bundle.
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppSSB.getInstance());
                instance.a.c(null, "ssb_pop_click", bundle, false, true, null);
                owner.positiveAction.b();
                owner.Z(false, false, false);
                return;
            }
            default: {
                ConnectedDialog owner = this.dialog;
                int unset = ConnectedDialog.UNSET;
                cb_2.d(owner, "this$0");
                Logger.log(cb_2.h("ssb_user setEvent->", "ssb_pop_cancel"), null, 1);
                Bundle bundle = new Bundle();
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppSSB.getInstance());
                instance.a.c(null, "ssb_pop_cancel", bundle, false, true, null);
                owner.Z(false, false, false);
                return;
            }
        }
    }
    
    public AnalyticsButtonListener(ConnectedDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }
}
