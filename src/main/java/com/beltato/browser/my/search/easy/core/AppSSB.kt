package com.beltato.browser.my.search.easy.core

import a6.t0_2
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Process
import android.os.RemoteException
import android.util.Log
import android.text.TextUtils
import com.google.android.gms.internal.ads.h0_2
import com.google.firebase.FirebaseApp
import com.beltato.browser.my.search.easy.R
import com.beltato.browser.my.search.easy.SplashActivitySSB
import com.tencent.mmkv.MMKV
import app.config.ActivityLifeCallback
import app.config.InstallReferrerHandler
import app.config.KvStore
import app.config.RestrictedRegions
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n5.k_2
import n8.g_2
import s5.n_2
import vb.r0_2
import app.ads2.gx
import app.ads2.ix
import app.ads2.jp
import app.ads2.qc0
import app.ads2.ul

class AppSSB : Application() {

    companion object {
        @JvmField var isReady = false
        @JvmField var isPaused = false
        @JvmField var isActive = false
        /**
         * This is set only in the main process, so reading INSTANCE elsewhere, or before onCreate,
         * throws.
         */
        private lateinit var mApp: AppSSB
        val INSTANCE get() = mApp
        @JvmStatic fun getInstance() = mApp
    }

    override fun onCreate() {
        super.onCreate()
        val appEnv = p4.c_2.a_5
        p4.c_2.b_5 = this
        p4.c_2.c_4 = p4.f_2(SplashActivitySSB::class)

        // moveDatabaseFrom needs API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            // migrate old files
            appEnv.d().moveDatabaseFrom(this@AppSSB, "config.db")
            val acl = q4.a_2.f
            val oldUser = acl.a("custom-rules-user", this@AppSSB)
            // The old rules file is copied and then deleted, so this runs at most once per file.
            if (oldUser.canRead()) {
                val newUser = acl.a("custom-rules-user")
                newUser.writeText(oldUser.readText())
                oldUser.delete()
            }
        }

        System.setProperty("kotlinx.coroutines.debug", "on")
        if (Build.VERSION.SDK_INT >= 24 && x4.a_2.a_5.b() && appEnv.h().isUserUnlocked) {
            z4.d_2.a.b()
        }

        // copy the bundled acl files again whenever the app was updated
        if ((x4.a_2.b.d("assetUpdateTime") ?: -1L) != appEnv.f().lastUpdateTime)
        {
            val assetsDir = assets
            try {
                for (file in assetsDir.list("acl")!!)
                    assetsDir.open("acl/$file").use { assetInput ->
                        File(p4.c_2.a_5.d().noBackupFilesDir, file).outputStream().use {
                            assetInput.copyTo(it)
                        }
                    }
            } catch (e: IOException) {
                // The error is only logged. The stamp below is still written, so a failed copy is
                // not retried until the next update.
                tc.a_2.a.g(e)
            }
            val store = x4.a_2.b
            val lastUpdateTime = appEnv.f().lastUpdateTime
            val pair = com.github.shadowsocks.database.a_2()
            pair.a = "assetUpdateTime"
            pair.b(lastUpdateTime)
            store.a.b(pair)
            store.a("assetUpdateTime")
        }

        // 初始化通知渠道
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist from API 26. On API 28 and up the VPN channel uses
            // minimum importance.
            appEnv.e().createNotificationChannels(listOf(
                NotificationChannel("service-vpn", appEnv.b().getText(R.string.service_vpn), if (Build.VERSION.SDK_INT >= 28)
                    NotificationManager.IMPORTANCE_MIN
                else
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-proxy", appEnv.b().getText(R.string.service_proxy),
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-transproxy", appEnv.b().getText(R.string.service_transproxy),
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-subscription", p4.c_2.a_5.b().getText(R.string.service_subscription),
                    NotificationManager.IMPORTANCE_LOW)
            ))
            // Deleting a channel id that does not exist has no effect.
            appEnv.e().deleteNotificationChannel("service-nat")
        }

        // the rest only runs in the main process
        val runningAppProcesses = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        // If no entry matches our pid, indexOfFirst gives -1 and this counts as not the main
        // process.
        val isMainProcess = runningAppProcesses
            .indexOfFirst { it.pid == Process.myPid() }
            .let { if (it < 0) false else runningAppProcesses[it].processName == packageName }

        // Other processes stop here, so they skip MMKV, Firebase, ads and region setup, and mApp
        // stays unset.
        if (!isMainProcess) {
            return
        }
        mApp = this
        MMKV.initialize(this)

        registerActivityLifecycleCallbacks(ActivityLifeCallback())

        initFirebase()
        initAdMob()
        initInstallCallback()
        initUserRegionStatus()

        // This runs after initFirebase because it reads the default FirebaseApp set up there.
        initRemoteConfig()
    }

    private fun initFirebase() {
        synchronized(FirebaseApp.j) {
            // An existing default app is reused. Without options, only a warning is logged and no
            // app is created.
            if (FirebaseApp.l.e("[DEFAULT]") >= 0) {
                FirebaseApp.b()
            } else {
                val options = g_2.a(this)
                if (options == null) {
                    Log.w(
                        "FirebaseApp",
                        "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                    )
                } else {
                    FirebaseApp.e(this, options)
                }
            }
        }
    }

    private fun initAdMob() {
        val settingManager = h0_2.a()
        synchronized(settingManager.b) {
            // Both flags are checked under the lock so that setup runs only once, even if called
            // again.
            if (!settingManager.d && !settingManager.e) {
                settingManager.d = true
                try {
                    if (gx.b == null) {
                        gx.b = gx()
                    }
                    gx.b.a(this, null)
                    settingManager.c(this)
                    settingManager.c.t0(ix())
                    settingManager.c.i()
                    settingManager.c.J1(null, u6.b_2<Any?>(null))
                    jp.c(this)
                    if (!ul.d.c.a(jp.n3) && !settingManager.b().endsWith("0")) {
                        t0_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.g = qc0(settingManager)
                    }
                } catch (e: RemoteException) {
                    t0_2.k("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        val testDeviceIds = ArrayList<String>()
        val ids = listOf(
            "1D902F04A09FC9EB3D7968C781503B64",
            "9ABD64B60D0B493D4FEF67765697B6A6"
        )
        testDeviceIds.clear()
        testDeviceIds.addAll(ids)
        val requestConfiguration = n_2(-1, -1, null, testDeviceIds)
        val manager = h0_2.a()
        // The configuration is written under the same lock that guards setup above.
        synchronized(manager.b) {
            manager.f = requestConfiguration
        }
    }

    private fun initInstallCallback() {
        // An empty stored value means no referrer has been saved yet, so a lookup is started on
        // every launch until one is stored.
        val installReferrer = KvStore.store.getString("installReferrer", "")
        if (TextUtils.isEmpty(installReferrer)) {
            val referrerClient = k2.a_2(INSTANCE)
            referrerClient.d(InstallReferrerHandler(referrerClient))
        }
    }

    private fun initUserRegionStatus() {
        //先判断是否属于限制地区
        val country = Locale.getDefault().country
        // This matches the default locale's country code only and makes no network call.
        if (RestrictedRegions.restrictedCodes.contains(country)) {
            RestrictedRegions.restricted = true
        } else {
            CoroutineScope(r0_2.c).launch {
            }
        }
    }

    //远程配置
    private fun initRemoteConfig() {
        val firebaseApp = FirebaseApp.b()
        firebaseApp.a()
        val remoteConfig: w9.b_2 = firebaseApp.d.a(w9.j_2::class.java).c()
        val fetchHandler = remoteConfig.f
        // With no stored value, the library's default minimum fetch interval is used.
        val minimumFetchInterval = fetchHandler.g.a.getLong(
            "minimum_fetch_interval_in_seconds",
            com.google.firebase.remoteconfig.internal.a_2.i
        )
        fetchHandler.e_4.b()
            .h(fetchHandler.c, k_2(fetchHandler, minimumFetchInterval))
            .p(b9.c_2.s)
            .o(remoteConfig.b, w9.a_2(remoteConfig, 0))
            .c(w9.a_2(remoteConfig, 2))
    }


}
