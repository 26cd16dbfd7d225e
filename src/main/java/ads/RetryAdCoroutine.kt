/*
 * Returns a suspend block that the caller launches in its own scope. The && chain short-circuits,
 * so showAd is called only while the activity is resumed and the shared flag is unset, and
 * page.adSpace must be non-null at that point.
 */
package ads

import androidx.lifecycle.Lifecycle
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl
import com.beltato.browser.my.search.easy.ad.AdUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Puts the page's bound native ad into its container, trying every 500 ms until it shows, the
 * limit callback sets flag, or the activity leaves the resumed state.
 */
fun retryAdCoroutine(flag: Ref.BooleanRef, page: AdPageShowImpl): suspend CoroutineScope.() -> Unit = {
    while (page.activity.lifecycle.currentState == Lifecycle.State.RESUMED && !flag.element &&
        !AdUtils.showAd(page.adSpace!!, page.activity, {}, page.nativeAdLayoutId, page.container)
    ) {
        // delay is cancellable, so cancelling the launching scope ends the loop here.
        delay(500)
    }
}
