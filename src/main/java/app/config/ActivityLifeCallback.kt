/*
 * Counts started activities to tell when the app goes to the background and when it returns,
 * recording the time it left. A start after a long enough gap marks the app active, may enable
 * UserSegment, and opens the splash activity. A stopped ad activity is finished after a delay if
 * the app is still in the background.
 */
package app.config

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.ads.AdActivity
import com.beltato.browser.my.search.easy.HomeActivity
import com.beltato.browser.my.search.easy.SplashActivitySSB
import com.beltato.browser.my.search.easy.core.AppSSB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

class ActivityLifeCallback: Application.ActivityLifecycleCallbacks {

    var startedCount = 0
    /**
     * Holds -1 while an activity is visible; the -1 also skips the splash redirect on the very
     * first start.
     */
    var stopTimeMillis: Long = -1
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.log("onActivityCreated --$activity")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.log("onActivityStarted --$activity")

        // Returning after at least 3 seconds in the background restarts through the splash screen
        if (stopTimeMillis != -1L && System.currentTimeMillis() - stopTimeMillis >= 3 * 1000) {
            AppSSB.isActive = true
            // A gap of 5 seconds or more, with "dialogPopup" stored as 2 or unset, also enables
            // UserSegment; a 4-second gap redirects without enabling it.
            if (System.currentTimeMillis() - stopTimeMillis >= 5 * 1000 && KvStore.store.getInt(
                    "dialogPopup",
                    2
                ) == 2
            ) {
                UserSegment.enabled = true
            }

            if(activity !is SplashActivitySSB){

                Logger.log("onActivityStarted -- jumpToActivity  SplashActivity")
                val bundle = Bundle()

                // Only activities other than HomeActivity pass isHotReboot true to the splash.
                if (activity !is HomeActivity) {
                    bundle.putBoolean("isHotReboot", true)
                }
                val intent = Intent(activity, SplashActivitySSB::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)

            }
        }
        // Reset so later starts in the same visible session do not redirect again.
        stopTimeMillis = -1
        AppSSB.isReady = true

        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.log("onActivityResumed --$activity")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.log("onActivityPaused --$activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.log("onActivityStopped --$activity")

        // The count reaches 0 when the last visible activity stops.
        if (--startedCount <= 0) {
            AppSSB.isReady = false
            stopTimeMillis = System.currentTimeMillis()

        }
        if (activity is AdActivity) {
            // Close an ad activity left behind while the app stays in the background
            CoroutineScope(Dispatchers.Main).launch {
                delay(2500)
                // A start within the 2.5 seconds resets the time to -1, so the ad stays open.
                if (stopTimeMillis != -1L) {
                    if(!AppSSB.isReady && !activity.isFinishing) activity.finish()
                }
            }

        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.log("onActivitySaveInstanceState --$activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log("onActivityDestroyed --$activity")
    }
}
