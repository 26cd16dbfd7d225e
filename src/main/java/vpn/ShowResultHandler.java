/*
 * Serves as a Kotlin one-argument function. Given the selected country string, it opens the result
 * screen from the owning VPN activity once AppSSB reports ready, and it always returns Unit.
 */
package vpn;

import android.content.Intent;
import android.os.Bundle;

import com.beltato.browser.my.search.easy.core.AppSSB;
import com.beltato.browser.my.search.easy.vpn.ActivityVResult;
import com.beltato.browser.my.search.easy.vpn.VpnMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens ActivityVResult with the selected country in the "country" extra.
 */
public final class ShowResultHandler extends Lambda implements Function1 {
    public final  VpnMainActivity owner;

    @Override
    public Object invoke(Object obj) {
      // An argument that is not a String fails here with ClassCastException.
      String country =(String) obj;
      // A null country throws here, before the readiness check.
      Intrinsics.checkNotNullParameter(country, "it");
        // While AppSSB is not ready, the selection is dropped without notice.
        if (AppSSB.isReady) {
            VpnMainActivity vpnMainActivity = this.owner;
            Bundle bundle = new Bundle();
            bundle.putString("country", country);

            // Because the activity itself starts the intent, the result screen joins the current
            // task and needs no new-task flag.
            Intent intent = new Intent(vpnMainActivity, ActivityVResult.class);
            intent.putExtras(bundle);
            vpnMainActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
        }

    public ShowResultHandler(VpnMainActivity owner) {
        // Arity 1 is what Lambda reports for this function.
        super(1);
        this.owner=owner;
    }
    }
