package app.launch

import com.beltato.browser.my.search.easy.SplashActivitySSB
import kotlinx.coroutines.delay

suspend fun SplashActivitySSB.toMainActivity() {
    // Pads the splash to 2000 ms: 500 elapsed waits 1500; past 2000 waits none.
    val loadTime = 2000 - (System.currentTimeMillis() - startTime)
    delay(loadTime)
    SplashActivitySSB.navigateNext(this)
}
