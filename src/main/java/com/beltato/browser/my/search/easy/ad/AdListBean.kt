/*
 * Holds one parsed ad configuration: two integer settings, then eight lists of AdBean entries,
 * each list under its own field name.
 */
package com.beltato.browser.my.search.easy.ad

import androidx.annotation.Keep

@Keep
data class AdListBean(
    val sasb_udstilling: Int,
    val sasb_klik: Int,
    val sasb_appopen: ArrayList<AdBean>,
    val sasb_nati_his: ArrayList<AdBean>,
    val sasb_inte_more: ArrayList<AdBean>,
    val ssb_home: ArrayList<AdBean>,
    val ssb_v: ArrayList<AdBean>,
    val ssb_r: ArrayList<AdBean>,
    val ssb_l: ArrayList<AdBean>,
    val ssb_return: ArrayList<AdBean>,
)
