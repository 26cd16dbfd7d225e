/*
 * After a 200 ms pause, picks one of two outcomes for the home screen: plan B users go straight to
 * the VPN screen with auto-connect flags, while users cleared for the dialog trigger an analytics
 * event and get a dialog whose callback opens that screen. The launcher runs the suspend function
 * in the activity's lifecycle scope, so it is cancelled when the activity is destroyed. Plan B
 * wins over the dialog, and if neither check passes nothing happens.
 */
package app.launch

import android.content.Intent
import android.os.Bundle
import app.config.UserSegment
import app.ui.dialog.ConnectedDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltato.browser.my.search.easy.HomeActivity
import com.beltato.browser.my.search.easy.core.AppSSB
import com.beltato.browser.my.search.easy.vpn.VpnMainActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

/** Starts showVAction in the activity's lifecycle scope (called from Java). */
fun HomeActivity.launchShowVAction() = lifecycleScope.launch { showVAction() }

suspend fun HomeActivity.showVAction() {
    // If the activity is destroyed during this pause, the coroutine is cancelled here and nothing
    // is started.
    delay(200)
    when {
        UserSegment.isPlanB() -> {
            val bundle = Bundle()
            bundle.putBoolean("autoConnectV", true)
            bundle.putBoolean("isPlanB", true)
            this.startActivity(Intent(this, VpnMainActivity::class.java).apply {
                putExtras(bundle)
            })
        }
        UserSegment.shouldShowDialog() -> {
            Logger.log("ssb_user setEvent->ssb_pop_sh")
            FirebaseAnalytics.getInstance(AppSSB.getInstance()).logEvent("ssb_pop_sh", Bundle())
            UserSegment.enabled = false
            // Dismiss any dialog that is still showing before replacing it
            connectedDialog?.dismiss()
            connectedDialog = ConnectedDialog({
                val bundle = Bundle()
                bundle.putBoolean("autoConnectV", true)
                // Unlike the plan B path, this intent carries only autoConnectV and no isPlanB
                // flag.
                this.startActivity(Intent(this, VpnMainActivity::class.java).apply {
                    putExtras(bundle)
                })
            })
            connectedDialog?.show(supportFragmentManager, "dialog")
        }
    }
}
