/*
 * Writes each message to Logcat at debug level, tagged "SSB" unless a tag is given.
 */
package logging

import android.util.Log

/**
 * The app's one debug logger: Kotlin callers write log(msg), Java callers Logger.log(msg).
 */
object Logger {
    @JvmStatic
    @JvmOverloads
    fun log(msg: String, tag: String = "SSB") {
        Log.d(tag, msg)
    }
}
