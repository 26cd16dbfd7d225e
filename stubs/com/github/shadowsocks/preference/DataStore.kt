/*
 * Stand-in for the shadowsocks core's DataStore (com.github.shadowsocks.preference), which is not served: the
 * public store (kept in the app's SharedPreferences "shadowsocks-public") and the settings read from it.
 */
package com.github.shadowsocks.preference

import android.content.Context
import com.github.shadowsocks.Core

object DataStore {
    val publicStore = PublicStore()

    val directBootAware: Boolean get() = publicStore.prefs.getBoolean("directBootAware", false)
    val serviceMode: String get() = publicStore.prefs.getString("serviceMode", null) ?: "vpn"
    var profileId: Long
        get() = publicStore.getLong("profileId") ?: 0
        set(value) = publicStore.putLong("profileId", value)

    class PublicStore internal constructor() {
        internal val prefs get() = Core.app.getSharedPreferences("shadowsocks-public", Context.MODE_PRIVATE)

        fun getLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0) else null
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    }
}
