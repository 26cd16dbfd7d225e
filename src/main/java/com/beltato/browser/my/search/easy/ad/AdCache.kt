/*
 * Holds at most one ad: setCachedAd replaces any earlier ad, and null clears it.
 */
package com.beltato.browser.my.search.easy.ad

/**
 * One ad position's cache: the loaded ad and when it was loaded.
 */
class AdCache {
    var ad: Any? = null
    var loadTime = 0L

    fun getCachedAd() = ad

    fun setCachedAd(ad: Any?) {
        this.ad = ad
    }
}
