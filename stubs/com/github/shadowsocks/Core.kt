/*
 * Stand-in for the shadowsocks core's Core (com.github.shadowsocks:core), which is not served: the VPN engine
 * is a device-level host, not rebuilt here. Only what the app calls. startService drives the in-process
 * engine (bg.BaseService); stopService sends the CLOSE broadcast the running engine listens for.
 */
package com.github.shadowsocks

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager
import com.github.shadowsocks.bg.BaseService

object Core {
    lateinit var app: Application
    lateinit var configureIntent: (Context) -> PendingIntent

    val deviceStorage: Context
        get() = if (Build.VERSION.SDK_INT >= 24) app.createDeviceProtectedStorageContext() else app
    val packageInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)
    val notification: NotificationManager get() = app.getSystemService(NotificationManager::class.java)!!
    val user: UserManager get() = app.getSystemService(UserManager::class.java)!!

    /**
     * The library starts the service of DataStore.serviceMode in the foreground; here no Service
     * is started for a connect.
     */
    fun startService() = BaseService.start()
    fun stopService() = app.sendBroadcast(Intent(BaseService.CLOSE).setPackage(app.packageName))
}
