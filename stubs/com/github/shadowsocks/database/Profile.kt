/*
 * Stand-in for the shadowsocks core's Profile (com.github.shadowsocks.database), which is not served: only
 * the fields the app writes.
 */
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var userOrder = 0L
    var name: String? = ""
    var host = ""
    var remotePort = 0
    var password = ""
    var method = ""
}
