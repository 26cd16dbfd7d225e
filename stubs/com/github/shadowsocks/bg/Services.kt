/*
 * Stand-ins for the shadowsocks core's services (com.github.shadowsocks.bg), which are not served: what the
 * app's connection binds, one per service mode. No tunnel runs in them: the engine is BaseService, in-process.
 */
package com.github.shadowsocks.bg

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * A plain Service with an empty Binder; the library's VpnService extends android.net.VpnService.
 */
class VpnService : Service() {
    override fun onBind(intent: Intent): IBinder = Binder()
}

class ProxyService : Service() {
    override fun onBind(intent: Intent): IBinder = Binder()
}

class TransproxyService : Service() {
    override fun onBind(intent: Intent): IBinder = Binder()
}
