/*
 * Stand-in for the shadowsocks core's DirectBoot (com.github.shadowsocks.utils), which is not served. The
 * stand-in engine carries no traffic, so there are no traffic stats to flush.
 */
package com.github.shadowsocks.utils

object DirectBoot {
    fun flushTrafficStats() {
    }
}
