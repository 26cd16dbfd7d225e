/*
 * Stand-in for the shadowsocks core's IShadowsocksService (com.github.shadowsocks.aidl), which is not served:
 * the running service's state, as BaseService.State's ordinal.
 */
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    val state: Int
}
