/*
 * Runs a VPN connect attempt inside a coroutine. It first waits up to 9 s after switchTime for the
 * V_CONNECTION_I ad to be cached, then calls awaitMinDelay and starts the service. Next it polls
 * vConnection.state until Connected or until 10 s have passed since switchTime. If the state is
 * still Connecting, it is reset to Stopped. Otherwise the ad is shown, and when it finishes, the
 * result is displayed and the ad caches are refreshed.
 */
package vpn

import com.github.shadowsocks.bg.BaseService
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl
import com.beltato.browser.my.search.easy.ad.AdPosition
import com.beltato.browser.my.search.easy.ad.AdUtils
import com.beltato.browser.my.search.easy.vpn.VConnectionImpl
import com.github.shadowsocks.Core
import kotlinx.coroutines.delay
import logging.Logger

suspend fun showAdAndConnected(switchTime: Long, vConnection: VConnectionImpl) {
    val adPos = AdPosition.V_CONNECTION_I
    // Both waits count from switchTime, not from this call. If switchTime was 2 s ago, the ad wait
    // has at most 7 s left.
    while ((System.currentTimeMillis() - switchTime < 9000) && adPos.cache.ad == null){
        delay(300)
    }
    vConnection.awaitMinDelay(switchTime)

    // vpn start
    Core.startService()

    while (System.currentTimeMillis() - switchTime < 10000) {
        delay(100)
        if(vConnection.state == BaseService.State.Connected){ // 启动成功
            break
        }
    }
    // 判断启动是否成功
    if (vConnection.state == BaseService.State.Connecting) {
        Logger.log("showAdAndConnectedV connection failed")
        vConnection.updateState(BaseService.State.Stopped)
        vConnection.networkReady = false
    } else {
        AdPageShowImpl(vConnection.context).showAd(adPos, showFinish = {
            Logger.log( "showFinish --->")
            vConnection.showResult(vConnection.lastCountry)
            if (vConnection.networkReady) {
                vConnection.networkReady = false
                AdUtils.logDebug( "clearAllAdAndPreLoad")
                // 已加载的结果页广告保留,其余广告清空后重新加载
                for (position in AdPosition.values()) {
                    // A loaded V_RESULT_N ad is kept and not re-requested; an empty one is
                    // requested like every other position.
                    if (position == AdPosition.V_RESULT_N) {
                        if (position.cache.ad != null) {
                            continue
                        }
                    } else {
                        position.cache.ad = null
                    }
                    AdUtils.requestAd(position)
                }
            }
        })
    }

}
