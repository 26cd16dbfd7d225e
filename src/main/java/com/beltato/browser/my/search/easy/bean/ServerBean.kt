/*
 * Describes one server entry and gives it a display name and a delay value that starts unmeasured.
 */
package com.beltato.browser.my.search.easy.bean

import androidx.annotation.Keep

@Keep
data class ServerBean(
    val ssb_acc: String,
    val ssb_port: Int,
    val ssb_key: String,
    val ssb_country: String,
    val ssb_city: String,
    var ssb_ip: String
){
    /**
     * Starts at Int.MAX_VALUE, the largest Int, until code outside this class assigns a measured
     * value.
     */
    var delay: Int = Int.MAX_VALUE

    /**
     * For country "X" and city "Y" this returns "X - Y". An empty city returns just "X".
     */
    val name: String get() {
        if (ssb_city.isEmpty()) {
            return ssb_country
        }
        return "$ssb_country - $ssb_city"
    }
}
