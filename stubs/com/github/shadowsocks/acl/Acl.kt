/*
 * Stand-in for the shadowsocks core's Acl (com.github.shadowsocks.acl), which is not served: only the rule
 * files' names and places, as the app's start-up moves the user's custom rules.
 */
package com.github.shadowsocks.acl

import android.content.Context
import com.github.shadowsocks.Core
import java.io.File

class Acl {
    companion object {
        const val CUSTOM_RULES_USER = "custom-rules-user"

        fun getFile(name: String, context: Context = Core.deviceStorage) = File(context.noBackupFilesDir, "$name.acl")
    }
}
