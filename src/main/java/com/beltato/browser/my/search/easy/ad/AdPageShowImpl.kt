/*
 * Shows ads for one activity and retries them on resume. The object registers itself as a
 * lifecycle observer when it is built. showAd requests an ad through AdUtils, then tries to show
 * it until it appears, the request callback sets the flag, or the timeout runs out. If no ad was
 * shown, it calls showFinish directly. On each resume it re-requests the ad set by bindAdSpace. On
 * destroy it removes itself as an observer.
 */
package com.beltato.browser.my.search.easy.ad

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.retryAdCoroutine
import app.ads.SetFlagAction
import com.beltato.browser.my.search.easy.core.AppSSB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

class AdPageShowImpl(val activity: ComponentActivity) : LifecycleEventObserver {

    /**
     * Coroutines launched in this scope are cancelled when the activity's lifecycle is destroyed.
     */
    val scope = activity.lifecycleScope

    init {
        activity.lifecycle.addObserver(this)
    }


    /**
     * These three fields are read only by onStateChanged, and a layout id of -1 counts as unbound.
     */
    var adSpace: AdPosition? = null
    var container: ViewGroup? = null
    var nativeAdLayoutId: Int = -1;

    fun bindAdSpace(adSpace: AdPosition, container: ViewGroup, nativeAdLayoutId: Int) {
        this.adSpace = adSpace
        this.container = container
        this.nativeAdLayoutId = nativeAdLayoutId
    }

    /**
     * Java callers may leave out timeout and showFinish.
     */
    @JvmOverloads
    fun showAd(
        adSpace: AdPosition,
        timeout: Long = -1,
        showFinish: () -> Unit = {}
    ) {
        Logger.log("showAd space->${adSpace.key} ")
        val startTime = System.currentTimeMillis();
        scope.launch(Dispatchers.Main) {
            // This flag is shared with the request callback, and once it is set the loop stops
            // even if no ad was shown.
            val flag = Ref.BooleanRef()
            AdUtils.requestAd(adSpace, {
                flag.element = true
            })
            var isShow: Boolean
            do {
                isShow = AdUtils.showAd(
                    adSpace, activity, {
                    Logger.log("showAd adShowFinish space->${adSpace.key} ")
                    showFinish.invoke();
                })
                if (isShow) {
                    break
                }
                // With the default timeout of -1 there is no delay and the loop condition is
                // false, so there is exactly one attempt. With a timeout of 3000, attempts come
                // about every 500 ms for up to 3 seconds.
                if (timeout > -1) {
                    delay(500)
                }
            } while (System.currentTimeMillis() - startTime < timeout && !flag.element && !isShow)
            Logger.log("showAd isShow${isShow} --->  ${adSpace.key} ")



            //如果前面的广告都没有成功展示, 最后走一个正常的流程
            if (!isShow) {
                // This lets the caller continue even when no ad could be shown.
                showFinish.invoke();
            }
        }
    }

    /**
     * 监听页面的生命周期
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The local copy allows the null check below to smart-cast.
        val adSpace = this.adSpace
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Retries only after bindAdSpace has set a container and a layout id other than -1.
                if (adSpace != null &&
                    nativeAdLayoutId != -1 &&
                    container != null &&
                    (ready || AppSSB.isActive)
                ) {
                    val flag = Ref.BooleanRef()
                    // The same flag goes to retryAdCoroutine, so the retry can see when the
                    // request completes.
                    AdUtils.requestAd(adSpace,SetFlagAction(flag))

                    scope.launch(block = retryAdCoroutine(flag,this))

                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // After removal, the activity's lifecycle no longer keeps this object as an
                // observer.
                activity.lifecycle.removeObserver(this)
            }
            else -> {}
        }

    }

    /**
     * This defaults to true so the resume retry is allowed. When it is false, only AppSSB.isActive
     * enables the retry.
     */
    var ready = true;

}
