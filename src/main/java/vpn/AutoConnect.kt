/*
 * Asks for the VPN permission 300 ms after the VPN screen starts the request. The wait runs in
 * that screen's lifecycle scope, so destroying the screen first cancels it and no request is made.
 */
package vpn

import com.beltato.browser.my.search.easy.vpn.VpnMainActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun autoConnectAfterDelay(vpnMainActivity: VpnMainActivity) {
    // The prepare launcher starts 300 ms after this call.
    delay(300)
    vpnMainActivity.vpnPrepareLauncher.launch(null, null)
}

// Java cannot call the suspend fun: VpnMainActivity starts it through this launcher
fun VpnMainActivity.launchAutoConnect() = lifecycleScope.launch { autoConnectAfterDelay(this@launchAutoConnect) }
