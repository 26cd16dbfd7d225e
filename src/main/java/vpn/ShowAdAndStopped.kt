package vpn

import android.content.Intent
import com.github.shadowsocks.bg.a_2
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl
import com.beltato.browser.my.search.easy.ad.AdPosition
import com.beltato.browser.my.search.easy.vpn.VConnectionImpl
import core.VpnCore
import kotlinx.coroutines.delay
import logging.Logger

suspend fun ShowAdAndStopped(switchTime: Long, vConnection: VConnectionImpl) {
    val adPos = AdPosition.V_CONNECTION_I
    // Wait at most 9.5 s from switchTime for the ad, checking every 200 ms.
    while ((System.currentTimeMillis() - switchTime < 9500) && adPos.loader.ad == null){
        delay(200)
    }
    vConnection.awaitMinDelay(switchTime)

    // close vpn
    val service = VpnCore
    // setPackage limits the close broadcast to this app's own receivers.
    service.context.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(service.context.packageName))

    while (System.currentTimeMillis() - switchTime < 10000) {
        delay(100)
        if(vConnection.state == a_2.Stopped){ // 停止成功
            break
        }
    }
    // 判断停止是否成功
    if (vConnection.state == a_2.Stopping) {
        // A state still Stopping counts as failure and is put back to Connected.
        Logger.log("showAdAndStoppedV connection failed")
        vConnection.updateState(a_2.Connected)
    } else {
        AdPageShowImpl(vConnection.context).showAdWithDefaults(adPos, onAdClosed = {
            vConnection.serverNameListener.update(vConnection.lastCountry)
        })
    }

}
