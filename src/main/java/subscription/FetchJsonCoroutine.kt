/*
 * Downloads a subscription JSON file from a URL into a new temp file in the service's cache
 * directory, and returns that file, or null if the download fails. On failure, the exception goes
 * to a_2.a.b, an error toast is launched on the main thread, and the partial file is removed.
 * Whatever the outcome, the finally block switches to the main thread and advances the service's
 * shared counter in the progress notification.
 */
package subscription

import android.widget.Toast
import c0.o_2
import com.github.shadowsocks.subscription.SubscriptionService
import com.beltato.browser.my.search.easy.R
import core.AppCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tc.a_2
import utils.getError
import utils.useConnection
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class FetchJsonCoroutine(
    private val service: SubscriptionService,
    private val url: URL,
    private val notificationBuilder: o_2,
    private val subscriptionId: Int
) {
    suspend fun run(scope: CoroutineScope): File? {
        val tempFile = File.createTempFile("subscription-", ".json", service.cacheDir)
        return try {
            try {
                val conn = url.openConnection() as HttpURLConnection
                conn.useConnection { connection ->
                    DownloadCoroutine(tempFile).invoke(connection)
                }
                tempFile
            } catch (e: Exception) {
                a_2.a.b(e)
                // The toast is launched, not awaited, so run returns null without waiting for the
                // toast to show.
                scope.launch(Dispatchers.Main) {
                    ShowErrorToastCoroutine(service, e).invoke()
                }
                // If immediate deletion fails, the file is scheduled for removal when the JVM
                // exits.
                if (!tempFile.delete()) tempFile.deleteOnExit()
                null
            }
        } finally {
            // The counter advances once per attempt, whether the download succeeded or failed.
            withContext(Dispatchers.Main) {
                NotifyProgressCoroutine(service, notificationBuilder, subscriptionId).invoke()
            }
        }
    }

    private class DownloadCoroutine(private val tempFile: File) {
        suspend operator fun invoke(conn: HttpURLConnection): Long {
            // use closes the stream even if copyTo throws, and the result is the number of bytes
            // copied.
            return FileOutputStream(tempFile).use { stream ->
                conn.inputStream.copyTo(stream)
            }
        }
    }

    private class ShowErrorToastCoroutine(
        private val service: SubscriptionService,
        private val e: Exception
    ) {
        suspend operator fun invoke() {
            Toast.makeText(service, getError(e), Toast.LENGTH_LONG).show()
        }
    }

    private class NotifyProgressCoroutine(
        private val service: SubscriptionService,
        private val notificationBuilder: o_2,
        private val subscriptionId: Int
    ) {
        suspend operator fun invoke() {
            service.counter++
            val nm = AppCore.notificationManager()
            val u = service.counter
            notificationBuilder.d(
                service.getString(
                    R.string.service_subscription_working,
                    u, subscriptionId
                )
            )
            notificationBuilder.f(subscriptionId, service.counter, false)
            // Every call posts under id 2, so each update replaces the same notification.
            nm.notify(2, notificationBuilder.a())
        }
    }
}
