package vpn

import com.beltato.browser.my.search.easy.vpn.VpnMainActivity
import kotlinx.coroutines.delay

suspend fun InitDataDelay(vpnMainActivity: VpnMainActivity) {
    // The prepare launcher starts 300 ms after this call.
    delay(300)
    vpnMainActivity.vpnPrepareLauncher.launch(null, null)
}
