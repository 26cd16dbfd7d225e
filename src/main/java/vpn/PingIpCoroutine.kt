/*
 * Runs a ping command and takes the minimum round-trip time from the "min/avg/max/mdev" summary
 * line of its output. The value is rounded and stored in the caller's IntRef. If the command
 * fails, the key is missing, or parsing throws, the value the caller preset is returned unchanged.
 */
package vpn

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class PingIpCoroutine(
    private val command: String,
    private val pingResult: Ref.IntRef
) {
    suspend fun run(): Int {
        var process: Process? = null
        var result: String? = null
        try {
            process = Runtime.getRuntime().exec(command)
            val inputStream = process.getInputStream()
            val reader = BufferedReader(InputStreamReader(inputStream))
            val builder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null)
                builder.append(line).append("\n")
            reader.close()
            inputStream.close()
            result = builder.toString()
        } catch (e: IOException) {
            // An IOException leaves result null, so parsing is skipped and the preset value is
            // returned.
            e.printStackTrace()
        } finally {
            process?.destroy()
        }
        if (result != null) {
            try {
                val key = "min/avg/max/mdev"
                val index = result.indexOf(key)
                if (index != -1) {
                    // For example, with "rtt min/avg/max/mdev = 12.6/14.0/15.2/1.1 ms", keyPos
                    // points just past the key, the substring starts at "12.6/...", fields[0] is
                    // "12.6", and the stored value is 13.
                    val keyPos:Int = key.length + index
                    // skip the key and the " = " after it
                    val stats: String = result.substring(keyPos + 3)
                    val fields = stats.split("/".toRegex()).toTypedArray()
                    val minRtt: Float = fields[0].toFloat()
                    pingResult.element = minRtt.roundToInt()
                }
            } catch (e: Exception) {
                // keep the preset value when the output cannot be parsed
            }
        }
        return pingResult.element
    }
}
