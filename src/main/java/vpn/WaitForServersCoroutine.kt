/*
 * Polls every 200 ms until every candidate has been pinged or 3000 ms have passed since startTime,
 * then cancels all the given jobs, including any pings still running.
 */
package vpn

import com.beltato.browser.my.search.easy.bean.ServerBean
import kotlinx.coroutines.delay

class WaitForServersCoroutine(
    private val pingedServers: ArrayList<ServerBean>,
    private val candidates: List<ServerBean>,
    private val startTime: Long,
    private val jobs: ArrayList<kotlinx.coroutines.Job>
) {
    suspend fun run() {
        while (!(pingedServers.size >= candidates.size || (System.currentTimeMillis() - startTime) >= 3000)) {
            delay(200)
        }
        for (job in jobs)
            job.cancel()
    }
}
