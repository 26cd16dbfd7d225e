/*
 * Holds a list of strings read from the ssb_sma key; @Keep stops shrinking tools from removing or
 * renaming the field.
 */
package com.beltato.browser.my.search.easy.bean

import androidx.annotation.Keep

@Keep
data class FastListBean(
    val ssb_sma: ArrayList<String>
)
