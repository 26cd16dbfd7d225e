package app.launch

import com.beltato.browser.my.search.easy.SplashActivitySSB
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Starts toMainActivity in the activity's lifecycle scope (called from Java). */
fun SplashActivitySSB.launchToMainActivity() = lifecycleScope.launch { toMainActivity() }

suspend fun SplashActivitySSB.toMainActivity() {
    // Pads the splash to 2000 ms: 500 elapsed waits 1500; past 2000 waits none.
    val loadTime = 2000 - (System.currentTimeMillis() - startTime)
    delay(loadTime)
    SplashActivitySSB.navigateNext(this)
}
