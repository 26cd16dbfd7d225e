/*
 * Stand-in for the shadowsocks core's ShadowsocksConnection (com.github.shadowsocks.aidl), which is not
 * served: binds the service of DataStore.serviceMode; once bound, the callback is attached to the in-process
 * engine (Robolectric gives no binder), hears its current state, then every state change.
 */
package com.github.shadowsocks.aidl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.ProxyService
import com.github.shadowsocks.bg.TransproxyService
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.preference.DataStore

class ShadowsocksConnection(private val listenForDeath: Boolean = false) : ServiceConnection, IBinder.DeathRecipient {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats) {}
        fun trafficPersisted(profileId: Long) {}
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    private var connectionActive = false
    private var callback: Callback? = null
    private var binder: IBinder? = null

    fun connect(context: Context, callback: Callback) {
        if (connectionActive) return
        connectionActive = true
        this.callback = callback
        val serviceClass = when (DataStore.serviceMode) {
            "proxy" -> ProxyService::class.java
            "vpn" -> VpnService::class.java
            "transproxy" -> TransproxyService::class.java
            else -> throw UnknownError()
        }
        context.bindService(Intent(context, serviceClass).setAction("com.github.shadowsocks.SERVICE"), this,
            Context.BIND_AUTO_CREATE)
    }

    fun disconnect(context: Context) {
        callback?.let { BaseService.detach(it) }
        if (connectionActive) try {
            context.unbindService(this)
        } catch (_: IllegalArgumentException) {
        }
        connectionActive = false
        if (listenForDeath) try {
            binder?.unlinkToDeath(this, 0)
        } catch (_: NoSuchElementException) {
        }
        binder = null
        callback = null
    }

    /**
     * Unlike the library, which reads the service and registers the callback through the binder,
     * here the binder is kept only for the death link.
     */
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val callback = callback ?: return
        this.binder = binder
        if (listenForDeath) binder?.linkToDeath(this, 0)
        BaseService.attach(callback)
        callback.onServiceConnected(BaseService.service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        callback?.let { BaseService.detach(it) }
        callback?.onServiceDisconnected()
        binder = null
    }

    /**
     * The library clears its service and posts onBinderDied to the main thread; here it runs at
     * once on the caller's thread and nothing is cleared.
     */
    override fun binderDied() {
        callback?.onBinderDied()
    }
}
