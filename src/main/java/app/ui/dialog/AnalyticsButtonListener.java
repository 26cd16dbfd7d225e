package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beltato.browser.my.search.easy.core.AppSSB;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

/**
 * Click handler for ConnectedDialog's buttons. Each branch logs and reports a Firebase event
 * before running any action or dismissing.
 */
public final class AnalyticsButtonListener implements View.OnClickListener {
    public final int actionId;
    public final ConnectedDialog dialog;

    @Override
    public final void onClick(View view) {
        // Id 0 reports "ssb_pop_click" and runs positiveAction. Any other id reports
        // "ssb_pop_cancel", runs no action, and only dismisses.
        switch (this.actionId) {
            case 0: {
                ConnectedDialog owner = this.dialog;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Logger.log("ssb_user setEvent->ssb_pop_click");
                Bundle bundle = new Bundle();
                // Looked up on every click from AppSSB.getInstance(), so the listener keeps no
                // analytics reference. The event carries an empty bundle.
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppSSB.getInstance());
                instance.logEvent("ssb_pop_click", bundle);
                owner.positiveAction.invoke();
                owner.dismiss();
                return;
            }
            default: {
                ConnectedDialog owner = this.dialog;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Logger.log("ssb_user setEvent->ssb_pop_cancel");
                Bundle bundle = new Bundle();
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppSSB.getInstance());
                instance.logEvent("ssb_pop_cancel", bundle);
                owner.dismiss();
                return;
            }
        }
    }
    
    public AnalyticsButtonListener(ConnectedDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }
}
