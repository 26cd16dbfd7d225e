/*
 * Stand-in for the shadowsocks core's TrafficStats (com.github.shadowsocks.aidl), which is not served: named by
 * the connection callback; the stand-in engine carries no traffic, so none is ever made.
 */
package com.github.shadowsocks.aidl

/**
 * Empty here; the library's TrafficStats carries transfer rates and totals.
 */
class TrafficStats
