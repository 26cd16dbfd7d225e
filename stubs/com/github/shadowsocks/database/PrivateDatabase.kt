/*
 * Stand-in for the shadowsocks core's PrivateDatabase (com.github.shadowsocks.database), which is not served:
 * the profile store, kept as JSON in the app's SharedPreferences "shadowsocks-profiles".
 */
package com.github.shadowsocks.database

import android.content.Context
import com.github.shadowsocks.Core
import com.google.gson.Gson

object PrivateDatabase {
    val profileDao = ProfileDao()

    class ProfileDao internal constructor() {
        private val prefs get() = Core.app.getSharedPreferences("shadowsocks-profiles", Context.MODE_PRIVATE)
        private fun all() = prefs.all.values.map { Gson().fromJson(it as String, Profile::class.java) }

        operator fun get(id: Long): Profile? = prefs.getString("$id", null)?.let { Gson().fromJson(it, Profile::class.java) }
        fun nextOrder(): Long? = all().maxOfOrNull { it.userOrder + 1 }
        fun create(value: Profile): Long {
            // The library keeps profiles in a Room database with generated ids; here the id is one
            // past the largest stored.
            value.id = (all().maxOfOrNull { it.id } ?: 0) + 1
            prefs.edit().putString("${value.id}", Gson().toJson(value)).apply()
            return value.id
        }
        fun update(value: Profile): Int {
            if (!prefs.contains("${value.id}")) return 0
            prefs.edit().putString("${value.id}", Gson().toJson(value)).apply()
            return 1
        }
    }
}
