/*
 * Adapts the ads library's native-ad callback to a plain function that takes Any, so code further
 * along needs no ad-specific listener type.
 */
package app.listeners

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Hands a loaded native ad to the load chain's success callback.
 */
class NativeLoadedListener(private val loadSuccess: (Any) -> Unit) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) = loadSuccess(ad)
}
