/*
 * Sets up the application at process start. It wires the proxy core to this app and moves old
 * storage over on API 24 and up. It copies the bundled acl assets again when the package update
 * time has changed, and registers notification channels on API 26 and up. Only the main process
 * goes on to set the shared instance and start key-value storage, lifecycle tracking, Firebase,
 * ads, the install referrer query, the region check and the remote config fetch. These steps run
 * in that order, so Firebase is started before remote config reads from it.
 */
package com.beltato.browser.my.search.easy.core

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Process
import android.util.Log
import android.text.TextUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import com.beltato.browser.my.search.easy.R
import com.beltato.browser.my.search.easy.SplashActivitySSB
import com.tencent.mmkv.MMKV
import app.config.ActivityLifeCallback
import app.config.InstallReferrerHandler
import app.config.KvStore
import app.config.NetworkCountryCheck
import app.config.RestrictedRegions
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppSSB : Application() {

    /**
     * The three flags are exposed as static fields so Java code can read and write them.
     */
    companion object {
        @JvmField
        var isReady = false
        @JvmField
        var vpnConnected = false
        @JvmField
        var isActive = false
        /**
         * This is assigned only in the main process. Reading INSTANCE in any other process, or
         * before onCreate reaches that point, throws UninitializedPropertyAccessException.
         */
        private lateinit var mApp: AppSSB
        val INSTANCE get() = mApp
        @JvmStatic fun getInstance() = mApp
    }

    override fun onCreate() {
        super.onCreate()
        Core.app = this
        // The core gets a factory for an immutable PendingIntent that opens the splash activity,
        // for the core to use when it needs one.
        Core.configureIntent = {
            PendingIntent.getActivity(it, 0, Intent(it, SplashActivitySSB::class.java), PendingIntent.FLAG_IMMUTABLE)
        }

        // On API 24 and up, config.db and the user's custom rules move from the storage reached
        // through this context to the core's own device storage. The old rules file is deleted
        // only after its text has been written to the new location.
        if (Build.VERSION.SDK_INT >= 24) {
            // migrate old files
            Core.deviceStorage.moveDatabaseFrom(this@AppSSB, "config.db")
            val oldUser = Acl.getFile(Acl.CUSTOM_RULES_USER, this@AppSSB)
            if (oldUser.canRead()) {
                val newUser = Acl.getFile(Acl.CUSTOM_RULES_USER)
                newUser.writeText(oldUser.readText())
                oldUser.delete()
            }
        }

        // This turns on kotlinx.coroutines debug mode, which adds coroutine names to thread names.
        System.setProperty("kotlinx.coroutines.debug", "on")
        // Traffic stats are flushed only when direct boot is enabled and the user is unlocked.
        if (Build.VERSION.SDK_INT >= 24 && DataStore.directBootAware && Core.user.isUserUnlocked) {
            DirectBoot.flushTrafficStats()
        }

        // copy the bundled acl files again whenever the app was updated
        if ((DataStore.publicStore.getLong("assetUpdateTime") ?: -1L) != Core.packageInfo.lastUpdateTime)
        {
            // With no stored stamp the default -1 never equals a real update time, so a fresh
            // install always copies.
            val assetsDir = assets
            try {
                for (file in assetsDir.list("acl")!!)
                    // Each asset keeps its file name in noBackupFilesDir and overwrites any
                    // earlier copy. Both streams are closed by use.
                    assetsDir.open("acl/$file").use { assetInput ->
                        File(Core.deviceStorage.noBackupFilesDir, file).outputStream().use {
                            assetInput.copyTo(it)
                        }
                    }
                val store = DataStore.publicStore
                val lastUpdateTime = Core.packageInfo.lastUpdateTime
                store.putLong("assetUpdateTime", lastUpdateTime)
            } catch (e: IOException) {
                // The error is only logged. The stamp is written only after every file was copied,
                // so a failed copy is tried again at the next start.
                Log.w("AppSSB", e)
            }
        }

        // 初始化通知渠道
        if (Build.VERSION.SDK_INT >= 26) {
            // The VPN channel uses IMPORTANCE_MIN on API 28 and up and IMPORTANCE_LOW below that.
            // The other three channels use IMPORTANCE_LOW.
            Core.notification.createNotificationChannels(listOf(
                NotificationChannel("service-vpn", Core.app.getText(R.string.service_vpn), if (Build.VERSION.SDK_INT >= 28)
                    NotificationManager.IMPORTANCE_MIN
                else
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-proxy", Core.app.getText(R.string.service_proxy),
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-transproxy", Core.app.getText(R.string.service_transproxy),
                    NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("service-subscription", Core.app.getText(R.string.service_subscription),
                    NotificationManager.IMPORTANCE_LOW)
            ))
            // Removes the channel with the id service-nat.
            Core.notification.deleteNotificationChannel("service-nat")
        }

        // the rest only runs in the main process
        val runningAppProcesses = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        // The main process has a name equal to the package name. If the current pid is missing
        // from the list, the process is treated as not main.
        val isMainProcess = runningAppProcesses
            .indexOfFirst { it.pid == Process.myPid() }
            .let { if (it < 0) false else runningAppProcesses[it].processName == packageName }

        if (!isMainProcess) {
            return
        }
        // The instance is set here, before initInstallCallback, which reads INSTANCE.
        mApp = this
        MMKV.initialize(this)

        registerActivityLifecycleCallbacks(ActivityLifeCallback())

        initFirebase()
        initAdMob()
        initInstallCallback()
        initUserRegionStatus()

        initRemoteConfig()
    }

    private fun initFirebase() {
        // Locking on the FirebaseApp class keeps two callers from creating the default app at
        // once. An existing default app is reused.
        synchronized(FirebaseApp::class.java) {
            if (FirebaseApp.getApps(this).any { it.name == FirebaseApp.DEFAULT_APP_NAME }) {
                FirebaseApp.getInstance()
            } else {
                val options = com.google.firebase.FirebaseOptions.fromResource(this)
                // When the resource values are missing, fromResource returns null and no app is
                // created. initRemoteConfig then calls FirebaseApp.getInstance() without one.
                if (options == null) {
                    Log.w(
                        "FirebaseApp",
                        "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                    )
                } else {
                    FirebaseApp.initializeApp(this, options)
                }
            }
        }
    }

    private fun initAdMob() {
        MobileAds.initialize(this)

        // Ads are initialized first, and then the listed device ids are registered as test devices
        // for later ad requests.
        val testDeviceIds = ArrayList<String>()
        val ids = listOf(
            "1D902F04A09FC9EB3D7968C781503B64",
            "9A4CB3BB026ED5997A631CB430E1C560"
        )
        testDeviceIds.addAll(ids)
        val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(requestConfiguration)
    }

    private fun initInstallCallback() {
        // The referrer is queried only while no value is stored under installReferrer. The handler
        // is given the client it reports on.
        val installReferrer = KvStore.store.getString("installReferrer", "")
        if (TextUtils.isEmpty(installReferrer)) {
            val referrerClient = InstallReferrerClient.newBuilder(INSTANCE).build()
            referrerClient.startConnection(InstallReferrerHandler(referrerClient))
        }
    }

    private fun initUserRegionStatus() {
        //先判断是否属于限制地区
        val country = Locale.getDefault().country
        if (RestrictedRegions.restrictedCodes.contains(country)) {
            RestrictedRegions.restricted = true
        } else {
            // Otherwise NetworkCountryCheck runs on the IO dispatcher in a new scope that is not
            // tied to any lifecycle.
            CoroutineScope(Dispatchers.IO).launch(block = NetworkCountryCheck(null) as suspend CoroutineScope.() -> Unit)
        }
    }

    //远程配置
    private fun initRemoteConfig() {
        // The fetch interval comes from the fetch handler's stored metadata. If none is stored,
        // the handler's default constant is used.
        val firebaseApp = FirebaseApp.getInstance()
        val remoteConfig: app.remoteconfig.RemoteConfigCore = firebaseApp.get(com.google.firebase.remoteconfig.RemoteConfigComponent::class.java).getDefault()
        val fetchHandler = remoteConfig.fetchHandler
        val minimumFetchInterval = fetchHandler.metadata.prefs.getLong(
            "minimum_fetch_interval_in_seconds",
            com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        )
        // A successful fetch is mapped to a null Void result. The callback built with 0 then runs
        // on the remote config executor. The callback built with 2 runs on completion, whether the
        // fetch succeeded or failed.
        fetchHandler.fetch(minimumFetchInterval)
            .onSuccessTask { com.google.android.gms.tasks.Tasks.forResult<Void>(null) }
            .onSuccessTask(remoteConfig.executor, app.remoteconfig.RemoteConfigFetchCallbacks(remoteConfig, 0))
            .addOnCompleteListener(app.remoteconfig.RemoteConfigFetchCallbacks(remoteConfig, 2))
    }


}
