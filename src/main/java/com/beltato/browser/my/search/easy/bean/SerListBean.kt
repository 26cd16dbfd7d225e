/*
 * Holds the server list under the ssb_all key; @Keep keeps the field name so reflection-based
 * parsing can still find it.
 */
package com.beltato.browser.my.search.easy.bean

import androidx.annotation.Keep

@Keep
data class SerListBean(
    val ssb_all: ArrayList<ServerBean>
)
