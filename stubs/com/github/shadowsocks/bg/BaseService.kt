/*
 * Stand-in for the shadowsocks core's BaseService (com.github.shadowsocks.bg), which is not served: the
 * service states in the order the app indexes them, and an in-process engine with no tunnel. Asked to start
 * (Core.startService) it goes Connecting with the saved profile (DataStore.profileId), then Connected once
 * the profile's host and port accept a TCP connection; if they do not, it stays Connecting. Asked to stop
 * (the CLOSE broadcast) it goes Stopping, then Stopped. Every change reaches the attached connections'
 * callbacks in-process.
 */
package com.github.shadowsocks.bg

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.concurrent.thread

object BaseService {
    /**
     * The library's states also carry canStop, true for Connecting and Connected; these carry only
     * their order.
     */
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }

    internal const val CLOSE = "com.github.shadowsocks.CLOSE"

    // one engine per app process: a new Core.app (a new process, or a new test) starts a fresh one
    private var engine: Engine? = null
    private val current get() = engine?.takeIf { it.app === Core.app } ?: Engine(Core.app).also { engine = it }

    internal val service = object : IShadowsocksService {
        override val state get() = current.state.ordinal
    }

    internal fun attach(callback: ShadowsocksConnection.Callback) = current.callbacks.add(callback)
    internal fun detach(callback: ShadowsocksConnection.Callback) = current.callbacks.remove(callback)
    internal fun start() = current.start()

    private class Engine(val app: Application) {
        val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()
        var state = State.Idle
        private var attempt = 0
        private var listening = false
        private val handler = Handler(Looper.getMainLooper())
        private val closeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = stop()
        }

        private fun changeState(newState: State, profileName: String?) {
            state = newState
            for (callback in callbacks.toList()) callback.stateChanged(newState, profileName, null)
        }

        fun start() {
            val profile = PrivateDatabase.profileDao[DataStore.profileId]
            if (!listening) {
                if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(closeReceiver, IntentFilter(CLOSE), Context.RECEIVER_NOT_EXPORTED)
                else app.registerReceiver(closeReceiver, IntentFilter(CLOSE))
                listening = true
            }
            val thisAttempt = ++attempt
            changeState(State.Connecting, profile?.name)
            // Unlike the library, which stops with an error message when there is no profile or
            // the proxy fails, here a missing profile or an unreachable host leaves the state at
            // Connecting.
            if (profile == null) return
            thread(name = "ss-reach") {
                val reachable = try {
                    Socket().use { it.connect(InetSocketAddress(profile.host, profile.remotePort), 3000) }
                    true
                } catch (e: Exception) {
                    false
                }
                if (reachable) handler.post {
                    if (thisAttempt == attempt && state == State.Connecting) changeState(State.Connected, profile.name)
                }
            }
        }

        fun stop() {
            if (!listening) return
            app.unregisterReceiver(closeReceiver)
            listening = false
            attempt++
            changeState(State.Stopping, null)
            handler.post { changeState(State.Stopped, null) }
        }
    }
}
