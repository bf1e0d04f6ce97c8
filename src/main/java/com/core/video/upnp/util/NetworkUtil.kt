package com.core.video.upnp.util

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

object NetworkUtil {
    /** This device's IPv4 address on the local network (Wi-Fi first), the loopback address without one. */
    @JvmStatic
    fun getIP(): String {
        val candidates = try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .sortedBy { if (it.name.startsWith("wlan")) 0 else 1 }
                .flatMap { it.inetAddresses.toList() }
                .filterIsInstance<Inet4Address>()
                .filter { it.isSiteLocalAddress }
        } catch (e: Exception) {
            emptyList()
        }
        return (candidates.firstOrNull() ?: InetAddress.getLoopbackAddress()).hostAddress ?: ""
    }
}
