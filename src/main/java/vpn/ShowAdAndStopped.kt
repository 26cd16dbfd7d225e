/*
 * Handles disconnecting in the same way. It waits up to 9.5 s after switchTime for the
 * V_CONNECTION_I ad, calls awaitMinDelay, then sends the CLOSE broadcast limited to this app's
 * package. It then polls every 100 ms until the state is Stopped or 10 s have passed since
 * switchTime. A state still at Stopping is set back to Connected; otherwise the ad is shown, and
 * its finish callback displays the result for lastCountry.
 */
package vpn

import android.content.Intent
import com.github.shadowsocks.bg.BaseService
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl
import com.beltato.browser.my.search.easy.ad.AdPosition
import com.beltato.browser.my.search.easy.vpn.VConnectionImpl
import com.github.shadowsocks.Core
import kotlinx.coroutines.delay
import logging.Logger

suspend fun showAdAndStopped(switchTime: Long, vConnection: VConnectionImpl) {
    val adPos = AdPosition.V_CONNECTION_I
    while ((System.currentTimeMillis() - switchTime < 9500) && adPos.cache.ad == null){
        delay(200)
    }
    vConnection.awaitMinDelay(switchTime)

    // close vpn
    val service = Core
    // setPackage limits delivery to receivers inside this app.
    service.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(service.app.packageName))

    while (System.currentTimeMillis() - switchTime < 10000) {
        delay(100)
        if(vConnection.state == BaseService.State.Stopped){ // 停止成功
            break
        }
    }
    // 判断停止是否成功
    if (vConnection.state == BaseService.State.Stopping) {
        Logger.log("showAdAndStoppedV connection failed")
        vConnection.updateState(BaseService.State.Connected)
    } else {
        AdPageShowImpl(vConnection.context).showAd(adPos, showFinish = {
            vConnection.showResult(vConnection.lastCountry)
        })
    }

}
