package com.beltato.browser.my.search.easy.ad

import androidx.annotation.Keep

/**
 * @property sasb_type 广告类型
 * @property sasb_hierarki 展示层级
 * @property sasb_datakilde 广告来源
 * @property sasb_id 广告id
 */
@Keep
data class AdBean(
    val sasb_type: String,
    val sasb_hierarki: Int,
    val sasb_datakilde: String,
    val sasb_id: String,
)
