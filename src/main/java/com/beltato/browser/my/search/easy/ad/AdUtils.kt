/*
 * Loads, caches and shows ads for each AdPosition, choosing among app-open, native and
 * interstitial formats by each configured entry's type code. requestAd picks the position's entry
 * list from AdConfig, sorts it with AdComparator and hands one iterator to loadAdFromIterator,
 * which tries entries in turn until one loads and stores it in the position's cache with its load
 * time. showAd later takes that cached ad and either presents it full screen or inflates it into a
 * native view. onAdShow then clears the cache and raises the show count. The click and show counts
 * in AdConfig are shared by every position and are checked before any new load starts.
 */
package com.beltato.browser.my.search.easy.ad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdComparator
import app.ads.AdConfig
import app.ads.InterstitialLoadListener
import app.ads.AppContextHolder
import app.ads.NativeAdEventListener
import app.ads.OpenAdLoadCallback
import app.listeners.NativeLoadedListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.beltato.browser.my.search.easy.R
import com.beltato.browser.my.search.easy.core.AppSSB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdUtils {

    /**
     * Built once, on first use, from AppSSB.getInstance(); its application is the context passed
     * to every SDK load call below.
     */
    val appContextHolder by lazy {
        AppContextHolder(AppSSB.getInstance())
    }

    /**
     * Every position adds to the same global click count, which requestAd compares with clickLimit
     * before loading anything.
     */
    private fun recordAdClick(adSpace: AdPosition) {
        AdConfig.INSTANCE.setClickCount(AdConfig.clickCount + 1)
    }

    /**
     * Runs on a full-screen impression, or right after a native ad is attached in showAd.
     */
    fun onAdShow(adSpace: AdPosition) {
        logDebug("${adSpace.key} adShow")
        // The cached ad is cleared so it cannot be shown twice. Only positions with reloadAfterShow
        // request a replacement here; other positions load again on the next requestAd call.
        adSpace.cache.setCachedAd(null)
        // Once showCount reaches showLimit, requestAd stops loading for every position, including
        // the reload just below.
        AdConfig.INSTANCE.setShowCount(AdConfig.showCount + 1)
        if (adSpace.reloadAfterShow) {
            requestAd(adSpace)
        }
    }

    fun logError(message: String) {
        // Logging is a no-op.
    }

    fun logDebug(message: String) {
        // Logging is a no-op.
    }

    /**
     * Returns without doing anything when a load is already running or an ad is already cached.
     * adLimit runs only when a limit is reached, not when the configuration list is empty. For
     * example, with clickCount 3 and clickLimit 3 the limit branch logs and calls adLimit.
     */
    @JvmOverloads
    fun requestAd(
        adSpace: AdPosition,
        adLimit: () -> Unit = {},
        retries: Int = 0
    ) {
        // loading marks a load chain in flight. It is set true before the first load and cleared
        // on success or once every entry has failed, so calls made meanwhile return without doing
        // anything.
        if (!adSpace.loading) {
            if (adSpace.cache.getCachedAd() == null) {
                // Both counts must be strictly below their limits. For example, with showCount 5
                // and showLimit 5 no request is made.
                if (AdConfig.clickCount < AdConfig.clickLimit && AdConfig.showCount < AdConfig.showLimit) {
                    // Each AdPosition reads its own list from AdConfig.INSTANCE.adList. The when
                    // has no else branch, so it must cover every AdPosition.
                    fun getAdList() = when (adSpace) {
                        AdPosition.SPLASH -> AdConfig.INSTANCE.adList.sasb_appopen
                        AdPosition.HIS_N -> AdConfig.INSTANCE.adList.sasb_nati_his
                        AdPosition.BOOK_OR_HIS -> AdConfig.INSTANCE.adList.sasb_inte_more
                        AdPosition.HOME_N -> AdConfig.INSTANCE.adList.ssb_home
                        AdPosition.V_MAIN_N -> AdConfig.INSTANCE.adList.ssb_v
                        AdPosition.V_RESULT_N -> AdConfig.INSTANCE.adList.ssb_r
                        AdPosition.V_CONNECTION_I -> AdConfig.INSTANCE.adList.ssb_l
                        AdPosition.SERVER_RETURN_I -> AdConfig.INSTANCE.adList.ssb_return
                    }

                    // sortWith sorts the configured list in place. If reading or sorting throws,
                    // an empty list is used, so the request only logs and loading stays false.
                    val adList = runCatching {
                        getAdList().apply { sortWith(AdComparator.INSTANCE) }
                    }.getOrElse {
                        ArrayList()
                    }

                    // This one iterator is passed through the whole chain, so each failure resumes
                    // after the entry just tried instead of starting over.
                    val iterator = adList.iterator()
                    if (iterator.hasNext()) {
                        adSpace.loading = true
                        loadAdFromIterator(adSpace, iterator, retries)
                    } else {
                        logError("${adSpace.key} ad  not find configure")
                    }
                } else {
                    logError("${adSpace.key} ad  limit")
                    adLimit()
                }

            }
        }
    }

    /**
     * Java's form of requestAd with its default arguments: mask bit 2 gives adLimit its default,
     * bit 4 retries.
     */
    @JvmStatic
    fun requestAd(adUtils: AdUtils, adSpace: AdPosition, adLimit: (() -> Unit)?, retries: Int, mask: Int) =
        adUtils.requestAd(adSpace, if (mask and 2 != 0) ({}) else adLimit!!, if (mask and 4 != 0) 0 else retries)

    /**
     * Calls next() without checking, so the iterator must have an element left or
     * NoSuchElementException is thrown. requestAd and loadFailed both check hasNext before
     * calling.
     */
    fun loadAdFromIterator(
        adSpace: AdPosition,
        iterator: Iterator<AdBean>,
        retries: Int
    ) {
        val element = iterator.next()
        logDebug("loadAd-> ${adSpace.key} -${element.sasb_hierarki} --${element.sasb_id} ")
        val holder = appContextHolder
        val adType = element.sasb_type
        val adId = element.sasb_id
        // On failure the next entry in sorted order is tried. When the list runs out, a new pass
        // starts with one fewer retry, so retries = 2 allows up to three passes. loading must be
        // cleared first because requestAd skips while it is true.
        val loadFailed: () -> Unit = {
            logError("loadAd Failed->${adSpace.key} -${element.sasb_hierarki} --${element.sasb_id} ")
            if (iterator.hasNext()) {
                loadAdFromIterator(adSpace, iterator, retries)
            } else {
                if (retries > 0) {
                    adSpace.loading = false
                    requestAd(adSpace, retries = retries - 1)
                } else {
                    adSpace.loading = false
                }
            }
        }
        // Stores whatever object the SDK returned, with no type check. showAd later chooses how to
        // present it by its runtime type. The limits are not checked again here.
        val loadSuccess: (Any) -> Unit = {
            logDebug("loadAd success-> ${adSpace.key} -${element.sasb_hierarki} --${element.sasb_id} ")

            val cache = adSpace.cache
            cache.ad = it
            cache.loadTime = System.currentTimeMillis()
            adSpace.loading = false
        }
        // Native clicks arrive through the load-time ad listener, while full-screen clicks come
        // through showAd's callback. Both paths end in recordAdClick.
        val nativeAdClick: () -> Unit = {
            recordAdClick(adSpace)
        }

        // The branches treat "o" as app-open, "n" as native and "i" as interstitial. The app-open
        // and native requests register a test device; the interstitial request is built without
        // one.
        when (adType) {
            "o" -> {
                val requestBuilder = AdRequest.Builder()
                requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = requestBuilder.build()
                val application = holder.application
                val openCallback = OpenAdLoadCallback(loadFailed, loadSuccess)
                // Requested in portrait orientation. OpenAdLoadCallback passes the SDK's result on
                // to loadFailed or loadSuccess.
                AppOpenAd.load(application, adId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, openCallback)
            }

            "n" -> {
                val application = holder.application
                val loadedListener = NativeLoadedListener(loadSuccess)
                val adListener = NativeAdEventListener(loadFailed, nativeAdClick)
                // The loaded ad reaches loadSuccess through NativeLoadedListener, while load
                // failures and clicks reach NativeAdEventListener. The AdChoices icon is placed in
                // the top right corner.
                val adLoader = AdLoader.Builder(application, adId).forNativeAd(loadedListener).withAdListener(adListener)
                    .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()).build()
                val requestBuilder = AdRequest.Builder()
                requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = requestBuilder.build()
                adLoader.loadAd(adRequest)
            }

            "i" -> {
                val requestBuilder = AdRequest.Builder()
                val adRequest = requestBuilder.build()
                InterstitialAd.load(holder.application, adId, adRequest, InterstitialLoadListener(loadFailed, loadSuccess))
            }

            // An unknown type loads nothing; it fails so the chain moves on and loading is cleared.
            else -> loadFailed()
        }
    }


    /**
     * Returns true only when an ad was handed to the SDK or attached to nativeAdParent. On every
     * false return adShowFinish is never called, so the caller must continue on its own.
     */
    @JvmOverloads
    fun showAd(
        adSpace: AdPosition,
        activity: ComponentActivity,
        adShowFinish: () -> Unit = {},
        nativeAdLayoutId: Int = -1,
        nativeAdParent: ViewGroup? = null
    ): Boolean {
        // An activity that is started but not resumed gets false, and the cached ad stays
        // available for a later call.
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return false
        }
        if (adSpace.cache.getCachedAd() == null) {
            return false
        }

        // adShowFinish runs on dismissal and on a failed show, which receives an error, so the
        // caller continues whichever one fires.
        val fullScreenCallback = object : FullScreenContentCallback() {
            // The cache is cleared on the SDK's impression, not on show(), so an ad that fails to
            // show stays cached.
            override fun onAdImpression() {
                onAdShow(adSpace)
            }

            override fun onAdClicked() {
                recordAdClick(adSpace)
            }

            override fun onAdDismissedFullScreenContent() {
                adShowFinish()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                adShowFinish()
            }
        }

        val cachedAd = adSpace.cache.getCachedAd()

        if (cachedAd is AppOpenAd) {
            cachedAd.setFullScreenContentCallback(fullScreenCallback)
            cachedAd.show(activity)
        } else if (cachedAd is InterstitialAd) {
            cachedAd.setFullScreenContentCallback(fullScreenCallback)
            cachedAd.show(activity)
        } else if (cachedAd is NativeAd) {
            // -1 is the default and means the caller gave no layout.
            if (nativeAdLayoutId == -1) {
                logError("showAd Failed${adSpace.key} not find nativeAdLayoutId ")
                return false
            }
            if (nativeAdParent == null) {
                logError("showAd Failed${adSpace.key} not find nativeAdParent ")
                return false
            }
            // The layout's root view must be a NativeAdView, or this cast throws
            // ClassCastException. It is inflated without a parent and attached further below.
            val nativeAdView =
                (activity.layoutInflater.inflate(nativeAdLayoutId, null)) as NativeAdView
            nativeAdView.apply {
                cachedAd.let {
                    // Each asset view is optional. A missing view id or a missing asset leaves
                    // that view unset and unregistered.
                    findViewById<MediaView>(R.id.media_view)?.let { mediaView ->
                        it.mediaContent?.let { mediaContent ->
                            mediaView.setMediaContent(mediaContent)
                            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                            setMediaView(mediaView)
                        }
                    }
                    findViewById<ImageView>(R.id.iv_icon)?.let { imageView ->
                        it.icon?.let { nativeImage ->
                            imageView.setImageDrawable(nativeImage.drawable)
                            setIconView(imageView)
                        }
                    }

                    findViewById<TextView>(R.id.tv_title)?.let { textView ->
                        textView.text = it.headline
                        setHeadlineView(textView)
                    }

                    findViewById<TextView>(R.id.tv_content)?.let { textView ->
                        textView.text = it.body
                        setBodyView(textView)
                    }

                    findViewById<TextView>(R.id.tv_install)?.let { textView ->
                        if (it.callToAction == null) {
                            textView.visibility = View.INVISIBLE
                        } else {
                            textView.text = it.callToAction
                            setCallToActionView(textView)
                        }
                    }
                    // Called after all asset views are registered, so the ad is bound to the views
                    // set above.
                    setNativeAd(it)
                }

            }
            // Earlier content in the parent is removed first, so the parent holds one ad view at a
            // time.
            nativeAdParent.apply {
                removeAllViews()
                addView(nativeAdView)
            }
            // Destroys the native ad view when the activity is destroyed. The observer then
            // removes itself, so this runs once.
            val lifecycleObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        nativeAdView.destroy()
                        activity.lifecycle.removeObserver(this)
                    }
                }
            }
            activity.lifecycle.addObserver(lifecycleObserver)
            // For native ads the show is counted as soon as the view is attached, since no
            // full-screen impression callback is involved.
            onAdShow(adSpace)
            // A native ad does not cover the screen, so adShowFinish runs after a fixed 200 ms
            // delay on the main thread rather than on dismissal. The scope is created for this
            // call alone and is not tied to the activity's lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                adShowFinish()
            }

        } else {
            // Covers a cached object of any other type. It stays in the cache, because onAdShow is
            // not called.
            logError("showAd Failed ${adSpace.key}-- not impl this ad ->$cachedAd")
            return false
        }
        return true
    }
}
