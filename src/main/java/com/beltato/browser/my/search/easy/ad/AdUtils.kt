package com.beltato.browser.my.search.easy.ad

import a6.t0_2
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdComparator
import app.ads.AdConfig
import app.ads.AppContextHolder
import app.ads.InterstitialLoadListener
import app.ads.NativeAdEventListener
import app.ads.OpenAdLoadCallback
import app.listeners.NativeLoadedListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.beltato.browser.my.search.easy.R
import com.beltato.browser.my.search.easy.core.AppSSB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import s5.d_2
import s5.e_2
import s5.j_2
import app.ads2.al
import app.ads2.bl
import app.ads2.bo
import app.ads2.co
import app.ads2.gl
import app.ads2.hr
import app.ads2.ix
import app.ads2.jm
import app.ads2.jo
import app.ads2.ko
import app.ads2.ll
import app.ads2.nm
import app.ads2.og
import app.ads2.ol
import app.ads2.rz
import app.ads2.sk
import app.ads2.tl
import app.ads2.tz

object AdUtils {

    /**
     * This is created on first use and shared by every load, which takes its application as the
     * context.
     */
    val adCacheHolder by lazy {
        AppContextHolder(AppSSB.getInstance())
    }

    private fun recordAdClick(adSpace: AdPosition) {
        "${adSpace.key} adClick"
        // Each click counts toward clickLimit, which blocks further loads in requestAd.
        AdConfig.clickCount = AdConfig.clickCount + 1
    }

    fun onAdShow(adSpace: AdPosition) {
        logDebug("${adSpace.key} adShow")
        // The cached ad is cleared so it cannot be shown twice. Only positions with nativeLayout
        // request a replacement here; other positions load again on the next requestAd call.
        adSpace.loader.setCachedAd(null)
        AdConfig.showCount = AdConfig.showCount + 1
        if (adSpace.nativeLayout) {
            requestAd(adSpace)
        }
    }

    fun logError(message: String) {
        // Logging is a no-op.
    }

    fun logDebug(message: String) {
        // Logging is a no-op.
    }

    fun requestAd(
        adSpace: AdPosition,
        adLimit: () -> Unit = {},
        retries: Int = 0
    ) {
        // enabled marks a load chain in flight. It is set true before the first load and cleared
        // on success or once every entry has failed, so calls made meanwhile return without doing
        // anything.
        if (!adSpace.enabled) {
            if (adSpace.loader.getCachedAd() == null) {
                // Loading stops once either counter reaches its limit. adLimit runs only in that
                // case, not when an ad is cached or a load is already running.
                if (AdConfig.clickCount < AdConfig.clickLimit && AdConfig.showCount < AdConfig.showLimit) {
                    fun getAdList() = when (adSpace) {
                        AdPosition.OPEN -> AdConfig.adList.sasb_appopen
                        AdPosition.HIS -> AdConfig.adList.sasb_nati_his
                        AdPosition.CARREUR -> AdConfig.adList.sasb_inte_more
                        AdPosition.HOME -> AdConfig.adList.ssb_home
                        AdPosition.REWARD -> AdConfig.adList.ssb_v
                        AdPosition.SSB_R -> AdConfig.adList.ssb_r
                        AdPosition.SSB_L -> AdConfig.adList.ssb_l
                        AdPosition.RETURN -> AdConfig.adList.ssb_return
                    }

                    // If reading or sorting the configured list throws, an empty list is used, so
                    // the request only logs a missing configuration.
                    val adList = runCatching {
                        getAdList().apply { sortWith(AdComparator) }
                    }.getOrElse {
                        ArrayList()
                    }

                    val iterator = adList.iterator()
                    if (iterator.hasNext()) {
                        // This is set before the load starts, so requestAd calls made during the
                        // chain are skipped.
                        adSpace.enabled = true
                        loadAdFromIterator(adSpace, iterator, retries)
                    } else {
                        logError("${adSpace.key} ad  not find configure")
                    }
                } else {
                    logError("${adSpace.key} ad  limit")
                    adLimit()
                }

            } else {
                "${adSpace.key} have cache"
            }
        }
    }

    fun loadAdFromIterator(
        adSpace: AdPosition,
        iterator: Iterator<AdBean>,
        retries: Int
    ) {
        val element = iterator.next()
        logDebug("loadAd-> ${adSpace.key} -${element.sasb_hierarki} --${element.sasb_id} ")
        val holder = adCacheHolder
        val adType = element.sasb_type
        val adId = element.sasb_id
        // On failure the next entry in sorted order is tried. When the list runs out, a new pass
        // starts with one fewer retry, so retries = 2 allows up to three passes. enabled must be
        // cleared first because requestAd skips while it is true.
        val loadFailed: () -> Unit = {
            logError("loadAd Failed->${adSpace.key} -${element.sasb_hierarki} --${element.sasb_id} ")
            if (iterator.hasNext()) {
                loadAdFromIterator(adSpace, iterator, retries)
            } else {
                if (retries > 0) {
                    adSpace.enabled = false
                    requestAd(adSpace, retries = retries - 1)
                } else {
                    adSpace.enabled = false
                }
            }
        }
        // Success stores the ad and its load time, then clears the in-flight flag so later
        // requests can run.
        val loadSuccess: (Any) -> Unit = {
            logDebug("loadAd success-> ${adSpace.key} -${element.sasb_hierarki} --${element.sasb_id} ")

            val loader = adSpace.loader
            loader.ad = it
            loader.loadTime = System.currentTimeMillis()
            adSpace.enabled = false
        }
        val nativeAdClick: () -> Unit = {
            recordAdClick(adSpace)
        }

        when (adType) {
            "o" -> {
                val requestBuilder = bo()
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = co(requestBuilder)
                val application = holder.application
                val openCallback = OpenAdLoadCallback(loadFailed, loadSuccess)
                com.google.android.gms.common.internal.d_2.i(application, "Context cannot be null.")
                com.google.android.gms.common.internal.d_2.i(adId, "adUnitId cannot be null.")
                val adapterFactory = ix()
                val requestMapper = al.a
                try {
                    val sizeSpec = bl.r()
                    val clientFactory = tl.f.b
                    val appOpenManager =
                        ll(clientFactory, application, sizeSpec, adId, adapterFactory, 1).d(application, false) as nm?
                    val orientation = gl(1)
                    if (appOpenManager != null) {
                        appOpenManager.O0(orientation)
                        appOpenManager.s2(og(openCallback, adId))
                        appOpenManager.v1(requestMapper.a(application, adRequest))
                    }
                } catch (e: RemoteException) {
                    t0_2.l("#007 Could not call remote method.", e)
                }
            }

            "n" -> {
                val application = holder.application
                com.google.android.gms.common.internal.d_2.i(application, "context cannot be null")
                val clientFactory = tl.f.b
                val adapterFactory = ix()
                val nativeLoaderBuilder = ol(clientFactory, application, adId, adapterFactory).d(application, false) as jm
                val loadedListener = NativeLoadedListener(loadSuccess)
                try {
                    nativeLoaderBuilder.k2(tz(loadedListener))
                } catch (e: RemoteException) {
                    t0_2.k("Failed to add google native ad listener", e)
                }
                val adListener = NativeAdEventListener(loadFailed, nativeAdClick)
                try {
                    nativeLoaderBuilder.i2(sk(adListener))
                } catch (e: RemoteException) {
                    t0_2.k("Failed to set AdListener.", e)
                }
                try {
                    nativeLoaderBuilder.M0(hr(4, false, -1, false, 1, null, false, 0))
                } catch (e: RemoteException) {
                    t0_2.k("Failed to specify native ad options", e)
                }
                // If building the loader throws, a fallback loader is built so the load call below
                // still has an object to call.
                val adLoader = try {
                    d_2(application, nativeLoaderBuilder.b(), al.a)
                } catch (e: RemoteException) {
                    t0_2.h("Failed to build AdLoader.", e)
                    d_2(application, jo(ko()), al.a)
                }
                val requestBuilder = bo()
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = co(requestBuilder)
                try {
                    adLoader.c.N2(adLoader.a.a(adLoader.b, adRequest))
                } catch (e: RemoteException) {
                    t0_2.h("Failed to load ad.", e)
                }
            }

            "i" -> {
                val requestBuilder = e_2.a_2()
                val adRequest = e_2(requestBuilder)
                b6.a_2.a(holder.application, adId, adRequest, InterstitialLoadListener(loadFailed, loadSuccess))
            }
        }
    }


    fun showAd(
        adSpace: AdPosition,
        activity: f.e_2,
        adShowFinish: () -> Unit = {},
        nativeAdLayoutId: Int = -1,
        nativeAdParent: ViewGroup? = null
    ): Boolean {
        // Showing happens only while the activity is resumed. Otherwise false is returned and the
        // cached ad stays for a later attempt.
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return false
        }
        if (adSpace.loader.getCachedAd() == null) {
            return false
        }

        // adShowFinish runs from both b and c, and c receives an error, so the caller continues
        // whichever one fires.
        val fullScreenCallback = object : j_2() {
            override fun d() {
                onAdShow(adSpace)
            }

            override fun a() {
                recordAdClick(adSpace)
            }

            override fun b() {
                adShowFinish()
            }

            override fun c(error: s5.a_2) {
                adShowFinish()
            }
        }

        val cachedAd = adSpace.loader.getCachedAd()

        if (cachedAd is u5.a_2) {
            cachedAd.a(fullScreenCallback)
            cachedAd.b(activity)
        } else if (cachedAd is b6.a_2) {
            cachedAd.b(fullScreenCallback)
            cachedAd.d(activity)
        } else if (cachedAd is f6.b_2) {
            // Native ads need both a layout and a parent. If either is missing, false is returned
            // and the cached ad is kept.
            if (nativeAdLayoutId == -1) {
                logError("showAd Failed${adSpace.key} not find nativeAdLayoutId ")
                return false
            }
            if (nativeAdParent == null) {
                logError("showAd Failed${adSpace.key} not find nativeAdParent ")
                return false
            }
            val nativeAdView =
                (activity.layoutInflater.inflate(nativeAdLayoutId, null)) as NativeAdView
            nativeAdView.apply {
                cachedAd.let {
                    findViewById<MediaView>(R.id.media_view)?.let { mediaView ->
                        it.e()?.let { mediaContent ->
                            mediaView.setMediaContent(mediaContent)
                            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                            setMediaView(mediaView)
                        }
                    }
                    findViewById<ImageView>(R.id.iv_icon)?.let { imageView ->
                        it.d()?.let { nativeImage ->
                            imageView.setImageDrawable((nativeImage as rz).b)
                            setIconView(imageView)
                        }
                    }

                    findViewById<TextView>(R.id.tv_title)?.let { textView ->
                        textView.text = it.c()
                        setHeadlineView(textView)
                    }

                    findViewById<TextView>(R.id.tv_content)?.let { textView ->
                        textView.text = it.a()
                        setBodyView(textView)
                    }

                    findViewById<TextView>(R.id.tv_install)?.let { textView ->
                        if (it.b() == null) {
                            textView.visibility = View.INVISIBLE
                        } else {
                            textView.text = it.b()
                            setCallToActionView(textView)
                        }
                    }
                    // This comes after the child views are registered on the NativeAdView.
                    setNativeAd(it)
                }

            }
            // Any view already in the parent, such as an earlier ad, is replaced.
            nativeAdParent.apply {
                removeAllViews()
                addView(nativeAdView)
            }
            // When the activity is destroyed, the native view's object is released and the
            // observer removes itself, so this runs at most once.
            val lifecycleObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        nativeAdView.s?.let {
                            try {
                                it.c()
                            } catch (e: RemoteException) {
                                t0_2.h("Unable to destroy native ad view", e)
                            }

                        }
                        activity.lifecycle.removeObserver(this)
                    }
                }
            }
            activity.lifecycle.addObserver(lifecycleObserver)
            onAdShow(adSpace)
            // The native branch has no full-screen callback, so adShowFinish runs on the main
            // thread 200 ms after the view is added.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                adShowFinish()
            }

        } else {
            logError("showAd Failed ${adSpace.key}-- not impl this ad ->$cachedAd")
            return false
        }
        return true
    }
}
