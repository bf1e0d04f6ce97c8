/*
 * Resolves host names for OkHttp through the MSDKDnsResolver HTTPDNS service, and otherwise
 * through Dns.SYSTEM. A cached check of the JVM proxy properties sends every lookup straight to
 * the system resolver when a proxy is set. Otherwise lookup asks the SDK and returns only the
 * first address. It falls back to the system resolver on a null, empty or "0" result, on an
 * address that cannot be parsed, or on any exception. Two counters, guarded by synchronizing on
 * the instance, count successes and fallbacks for logging.
 */
package com.core.engine.model.httpdns

import com.drake.logcat.LogCat
import com.tencent.msdk.dns.MSDKDnsResolver
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

class HttpDnsOkHttpResolver : Dns {

    // 性能统计：成功解析次数
    private var successCount = 0

    // 性能统计：降级到 LocalDNS 次数
    private var fallbackCount = 0

    // 首次使用时检测一次HTTP代理，缓存结果
    private val httpProxyEnabled: Boolean by lazy {
        try {
            val httpProxyHost = System.getProperty("http.proxyHost")
            val httpProxyPort = System.getProperty("http.proxyPort")
            val httpsProxyHost = System.getProperty("https.proxyHost")
            val httpsProxyPort = System.getProperty("https.proxyPort")

            // A scheme counts as proxied only when both its host and its port are non-empty; for
            // example, http.proxyHost set without http.proxyPort gives false. The lazy value is
            // computed once, so later property changes are not seen.
            val hasHttpProxy = !httpProxyHost.isNullOrEmpty() && !httpProxyPort.isNullOrEmpty()
            val hasHttpsProxy = !httpsProxyHost.isNullOrEmpty() && !httpsProxyPort.isNullOrEmpty()

            val enabled = hasHttpProxy || hasHttpsProxy
            if (enabled) {
                val proxyMsg =
                    "检测到HTTP代理: httpProxyHost=$httpProxyHost, httpProxyPort=$httpProxyPort, httpsProxyHost=$httpsProxyHost, httpsProxyPort=$httpsProxyPort"
                LogCat.c(proxyMsg)
            } else {
                LogCat.c("未检测到HTTP代理，将使用HTTPDNS")
            }
            enabled
        } catch (e: Exception) {
            val exceptionMsg = "检测HTTP代理时发生异常: ${e.message}"
            LogCat.c(exceptionMsg)
            // Any failure while reading the properties is treated as no proxy, so HTTPDNS stays in
            // use.
            false
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // 1. 检测HTTP代理（使用缓存结果，性能优化）
        if (httpProxyEnabled) {
            val proxyMsg = "检测到HTTP代理，使用LocalDNS解析: $hostname"
            LogCat.c(proxyMsg)
            synchronized(this) { fallbackCount++ }
            return Dns.SYSTEM.lookup(hostname)
        }

        // 2. 正常调用 HTTPDNS
        try {
            LogCat.c("调用 HTTPDNS SDK 解析域名:$hostname")

            val result = MSDKDnsResolver.getInstance().getAddrByName(hostname)
            // A null result goes to the system resolver without logging or counting a fallback.
            if (result == null)
                return Dns.SYSTEM.lookup(hostname)
            // 解析结果例子：203.0.113.1;203.0.113.2;203.0.113.3
            val ips = result.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (ips.isNotEmpty() && ips[0] != "0") {
                try {
                    val firstIp: InetAddress = InetAddress.getByName(ips[0])
                    val successMsg = "HTTPDNS解析成功: $hostname -> $firstIp"
                    LogCat.c(successMsg)
                    val statsMsg = synchronized(this) {
                        successCount++
                        "HTTPDNS成功次数: $successCount, LocalDNS兜底次数: $fallbackCount"
                    }
                    LogCat.c(statsMsg)
                    return java.util.Collections.singletonList(firstIp)
                } catch (e: UnknownHostException) {
                    LogCat.c("解析 IP 失败，走 LocalDNS 兜底")
                    synchronized(this) { fallbackCount++ }
                    return Dns.SYSTEM.lookup(hostname)
                }
            } else {
                // 3. 兜底：使用系统 DNS
                LogCat.c("HTTPDNS 解析失败，使用 OkHttp 默认 LocalDNS 解析")
                synchronized(this) { fallbackCount++ }
                return Dns.SYSTEM.lookup(hostname)
            }
        } catch (e: Exception) {
            val errorMsg = "HTTPDNS SDK 异常，使用 LocalDNS 兜底: ${e.message}"
            LogCat.c(errorMsg)
            synchronized(this) { fallbackCount++ }
            return Dns.SYSTEM.lookup(hostname)
        }
    }
}
