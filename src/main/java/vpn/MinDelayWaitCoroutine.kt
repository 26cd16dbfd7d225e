/*
 * Holds a coroutine until 2000 ms past startTime, which must be a System.currentTimeMillis
 * reading. For example, a startTime 500 ms ago gives a wait of 1500 ms.
 */
package vpn

import kotlinx.coroutines.delay

class MinDelayWaitCoroutine(private val startTime: Long) {
    suspend fun run() {
        // Pads the wait to 2000 ms after startTime; if more time has passed, the argument is not
        // positive and delay returns at once.
        delay(2000 - (System.currentTimeMillis() - startTime))
    }
}
