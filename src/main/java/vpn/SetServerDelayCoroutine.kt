/*
 * Pings one server from the list and records its delay, then appends that server to the shared
 * pingedServers list. The delay is Int.MAX_VALUE when the IP is rejected as a command argument or
 * when the ping yields no parsable time.
 */
package vpn

import com.beltato.browser.my.search.easy.bean.ServerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class SetServerDelayCoroutine(
    private val smartList: List<ServerBean>,
    private val index: Int,
    private val pingedServers: ArrayList<ServerBean>
) {
    suspend operator fun invoke() {
        val server = smartList[index]
        val ip = server.ssb_ip
        val pingResult = Ref.IntRef()
        pingResult.element = Integer.MAX_VALUE
        val delay = if (isSingleHostArgument(ip)) {
            // The ping binary can be overridden by the vpn.ping system property. The -c 1 option
            // sends one packet, and -w 1 sets a one-second deadline.
            val command = System.getProperty("vpn.ping", "/system/bin/ping") + " -c 1 -w 1 " + ip
            withContext(Dispatchers.IO) {
                PingIpCoroutine(command, pingResult).run()
            }
        } else {
            pingResult.element
        }
        server.delay = delay
        pingedServers.add(server)
    }

    // the command line is split on whitespace, so the host has to form exactly one non-option argument
    private fun isSingleHostArgument(host: String?): Boolean {
        return !host.isNullOrEmpty() && !host.startsWith("-") && host.none { it.isWhitespace() }
    }
}
