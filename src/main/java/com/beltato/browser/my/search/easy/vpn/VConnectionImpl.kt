/*
 * Runs a VPN connect and disconnect state machine tied to an activity's lifecycle, with ad
 * requests and analytics events around each transition. connect() and disconnect() only ask for
 * transitions; updateState() is the one place that records the state, starts the background job
 * for Connecting or Stopping, and notifies stateListener. The Connecting job picks a server,
 * writes it into the shadowsocks Profile through saveProfile(), then hands over to
 * showAdAndConnected on the main thread. The chosen server name and country live in fields,
 * LiveData and KvStore, and saveSelection() keeps them in step. ON_STOP cancels any running job
 * and rolls back an unfinished transition.
 */
package com.beltato.browser.my.search.easy.vpn

import android.content.Context
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltato.browser.my.search.easy.ad.AdPosition
import com.beltato.browser.my.search.easy.ad.AdUtils
import com.beltato.browser.my.search.easy.bean.ServerBean
import com.beltato.browser.my.search.easy.core.AppSSB
import app.config.KvStore
import app.config.ServerConfig
import java.io.IOException
import java.sql.SQLException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.github.shadowsocks.preference.DataStore
import vpn.MinDelayWaitCoroutine
import vpn.ServerDelayComparator
import vpn.SetServerDelayCoroutine
import vpn.showAdAndConnected
import vpn.showAdAndStopped
import vpn.WaitForServersCoroutine

class VConnectionImpl(
    val context: ComponentActivity,
    val stateListener: (BaseService.State) -> Unit
) :
    LifecycleEventObserver {

    @JvmField
    var networkReady: Boolean = false
    /**
     * lifecycleScope is cancelled when the activity is destroyed, so the connect, stop and ping
     * jobs end with it.
     */
    val scope = context.lifecycleScope
    /**
     * Only one connect or stop job is tracked; starting either one cancels the previous job.
     */
    var connectJob: Job? = null
    /**
     * Inside updateState() this still holds the previous state, because it is assigned only after
     * the transition's side effects run.
     */
    var state: BaseService.State = BaseService.State.Idle
    @JvmField
    var serverName = KvStore.store.getString("serverName", "Faster server") ?: "Faster server"
    @JvmField
    var country = KvStore.store.getString("country", "Faster server") ?: "Faster server"

    /**
     * These mirror serverName and country for observers. They are updated through saveSelection()
     * and the ON_STOP rollback, not on every field assignment.
     */
    val serverNameData = MutableLiveData(serverName)
    val countryData = MutableLiveData(country)
    @JvmField
    var showResult: (String) -> Unit = {}

    init {
        // Registering here lets onStateChanged receive ON_STOP and ON_DESTROY; the observer is
        // removed again on ON_DESTROY.
        context.lifecycle.addObserver(this)
        // Service state callbacks go into updateState(), so outside state changes run the same
        // transition logic as user actions.
        VConCallbackImpl(context, {
            updateState(it)
        })
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                connectJob?.cancel()
                // An interrupted connect or stop falls back to the saved selection
                if (state == BaseService.State.Stopping || state == BaseService.State.Connecting) {
                    serverName = KvStore.store.getString("serverName", "Faster server") ?: "Faster server"
                    country = KvStore.store.getString("country", "Faster server") ?: "Faster server"
                    serverNameData.value = serverName
                    countryData.value = country
                    // Example: stopping the activity while Stopping reports Connected again. While
                    // Connecting it reports Stopped, which updateState() logs as ssb_vpn_fail.
                    updateState(if (state == BaseService.State.Stopping) BaseService.State.Connected else BaseService.State.Stopped)
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                context.lifecycle.removeObserver(this@VConnectionImpl)
            }

            else -> {}
        }
    }

    /**
     * Publishes the current selection to both LiveData and KvStore, so a later rollback or restart
     * reads the same values.
     */
    private fun saveSelection() {
        serverNameData.value = serverName
        countryData.value = country
        KvStore.store.encode("serverName", serverName)
        KvStore.store.encode("country", country)
    }

    /**
     * Country of the last successful connection; it is set only on the Connecting to Connected
     * transition.
     */
    var lastCountry = country

    //判断网络
    fun connect() {
        // Any network in CONNECTED state counts as online. With none, the user gets a toast and no
        // transition happens.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworkInfo
        var connected = false
        networks.forEach { netInfo ->
            if (netInfo.state == NetworkInfo.State.CONNECTED) {
                connected = true
                // return@forEach only skips to the next element, but connected stays true once
                // set.
                return@forEach
            }
        }
        if (!connected) {
            Toast.makeText(context, "Please connect to the Internet first", Toast.LENGTH_SHORT)
                .show()
            networkReady = false
            return
        }
        // Works as a toggle: Idle or Stopped starts connecting, Connected starts stopping, and a
        // call during Connecting or Stopping is ignored.
        when (state) {
            BaseService.State.Idle, BaseService.State.Stopped -> {
                "ssb_vpn_connect".logEvent()
                updateState(BaseService.State.Connecting)
            }

            BaseService.State.Connected -> {
                updateState(BaseService.State.Stopping)
            }

            else -> {}
        }
    }

    /**
     * Unlike connect(), this does not check the network and acts only when the state is Connected.
     */
    fun disconnect() {
        if (state == BaseService.State.Connected) {
            updateState(BaseService.State.Stopping)
        }
    }

    /**
     * Writes the server into the profile at DataStore.profileId, creating and registering a new
     * profile if it cannot be read. A database that cannot be opened is rethrown as IOException,
     * while SQLException is logged and treated as a missing profile.
     */
    private fun saveProfile(server: ServerBean) {
        val profileId = DataStore.profileId
        var profile = try {
            PrivateDatabase.profileDao[profileId]
        } catch (e: SQLiteCantOpenDatabaseException) {
            throw IOException(e)
        } catch (ex: SQLException) {
            Logger.log("$ex")
            null
        }
        if (profile == null) {
            // id is zeroed before create() and then replaced with the id create() returns, which
            // also becomes DataStore.profileId.
            profile = Profile()
            profile.apply {
                id = 0L
                userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0L
                id = PrivateDatabase.profileDao.create(this@apply)
            }
            DataStore.profileId = profile.id
        }

        with(profile) {
            host = server.ssb_ip
            remotePort = server.ssb_port
            password = server.ssb_key
            method = server.ssb_acc
            name = server.name
        }
        // check() throws IllegalStateException unless exactly one row was updated.
        check(PrivateDatabase.profileDao.update(profile) == 1)
    }

    /**
     * Every call notifies stateListener, even a repeat of the current state. Side effects run only
     * on real transitions, judged against the old state.
     */
    fun updateState(newState: BaseService.State) {
        Logger.log("stateChange-->$newState")
        when (newState) {
            BaseService.State.Idle -> {
            }

            BaseService.State.Connecting -> {
                if (state != BaseService.State.Connecting) {
                    saveSelection()
                    connectJob?.cancel()
                    // Ads are requested first. startTime then marks the start of server selection
                    // and is passed to showAdAndConnected.
                    connectJob = scope.launch {
                        AdUtils.requestAd(AdPosition.V_RESULT_N)
                        AdUtils.requestAd(AdPosition.V_CONNECTION_I)
                        val startTime = System.currentTimeMillis()
                        pickBestServer(this@VConnectionImpl)
                        withContext(Dispatchers.Main) {
                            showAdAndConnected(startTime, this@VConnectionImpl)
                        }
                    }
                }
            }

            BaseService.State.Connected -> {
                if (state == BaseService.State.Connecting) {
                    lastCountry = country
                    "ssb_vpn_succ".logEvent()
                }
            }

            BaseService.State.Stopping -> {
                if (state != BaseService.State.Stopping) {
                    connectJob?.cancel()
                    // Makes the same ad requests as connecting but does no server work, so
                    // startTime is taken just before the main-thread hand-off.
                    connectJob = scope.launch {
                        AdUtils.requestAd(AdPosition.V_RESULT_N)
                        AdUtils.requestAd(AdPosition.V_CONNECTION_I)
                        val startTime = System.currentTimeMillis()
                        withContext(Dispatchers.Main) {
                            showAdAndStopped(startTime, this@VConnectionImpl)
                        }
                    }
                }
            }

            BaseService.State.Stopped -> {
                // Only a completed stop persists the selection. A Stopped that arrives straight
                // from Connecting is counted as a failed connection.
                if (state == BaseService.State.Stopping) {
                    saveSelection()
                } else if (state == BaseService.State.Connecting) {
                    "ssb_vpn_fail".logEvent()
                }
            }
        }
        state = newState
        stateListener(newState)
    }

    /**
     * Returns at once when 2000 ms or more have passed since startTime; otherwise it runs
     * MinDelayWaitCoroutine on the IO dispatcher. Example: a startTime 500 ms ago waits, while one
     * 2500 ms ago returns immediately.
     */
    suspend fun awaitMinDelay(startTime: Long) {
        if (System.currentTimeMillis() - startTime < 2000) {
            withContext(Dispatchers.IO) {
                MinDelayWaitCoroutine(startTime).run()
            }
        }
    }

    private suspend fun pickBestServer(impl: VConnectionImpl) {
        if (impl.serverName != "Faster server") {
            // A named server is looked up by exact name. Any failure is swallowed, and if no
            // server matches, no profile is written.
            runCatching {
                ServerConfig.loadServers().firstOrNull {
                    it.name == impl.serverName
                }?.let {
                    saveProfile(it)
                }
            }
            return
        }
        val servers = ServerConfig.loadServers()
        // First server of each preferred city
        val candidates = buildList {
            ServerConfig.preferredCities.forEach { city ->
                for (server in servers) {
                    // Only the first server of each city is taken, in the order of
                    // ServerConfig.preferredCities.
                    if (city == server.ssb_city) {
                        add(server)
                        break
                    }
                }
            }
        }
        if (candidates.isEmpty()) {
            // With no preferred-city match, a random server from the full list is used without
            // pinging.
            saveProfile(ServerConfig.loadServers().random())
            return
        }

        val pingedServers = arrayListOf<ServerBean>()
        val jobs = arrayListOf<Job>()
        for (i in candidates.indices) {
            // Each candidate gets its own ping job on the lifecycle scope, writing into the shared
            // pingedServers list; the jobs list lets WaitForServersCoroutine track them.
            jobs.add(scope.launch {
                SetServerDelayCoroutine(candidates, i, pingedServers)()
            })
        }
        val startTime = System.currentTimeMillis()
        withContext(Dispatchers.Default) {
            WaitForServersCoroutine(
                pingedServers,
                candidates,
                startTime,
                jobs
            ).run()
        }
        // If no ping result arrived, any candidate is picked. Otherwise the list is sorted with
        // ServerDelayComparator reversed and one of the first three entries is picked; for
        // example, five results give a random pick among positions 0 to 2.
        val chosen = if (pingedServers.size <= 0) {
            candidates.random(Random(System.currentTimeMillis()))
        } else {
            pingedServers.sortWith(ServerDelayComparator.INSTANCE.reversed())
            pingedServers.take(3).random(Random(System.currentTimeMillis()))
        }
        saveProfile(chosen)
    }
}

/**
 * Writes the event name to the log, then sends it to Firebase Analytics with an empty parameter
 * bundle.
 */
private fun String.logEvent() {
    Logger.log("ssb_user setEvent->$this")
    FirebaseAnalytics.getInstance(AppSSB.getInstance()).logEvent(this, Bundle())
}
