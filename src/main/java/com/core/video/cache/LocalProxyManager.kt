/*
 * Turns a sniffed video address into the address the player should open, routing it through a
 * local proxy when it can. buildSniffBean classifies a URL by format. startProxy then runs a
 * scoped job that, for HTTP playlists, parses the playlist, gets a proxy port and a proxied URL,
 * and wires progress updates to the caller. stopProxy cancels that job and releases the server.
 * proxyServer, proxyScope and proxyPort are singleton state shared by these calls.
 */
package com.core.video.cache

import com.core.video.bean.SniffBean
import com.core.video.cache.hls.M3U8Utils
import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.b
import com.drake.net.utils.scope

object LocalProxyManager {

    private var proxyServer: LocalProxyServer? = null
    private var proxyScope: AndroidScope? = null
    private var proxyPort = 0
    private val supportedFormats = arrayOf("m3u8", "livetv", "mp4")

    /** The running proxy's cached share in percent, 0 without one. */
    val bufferedPercent: Int get() = proxyServer?.bufferedPercent ?: 0

    /**
     *  根据url构建SniffBean
     */
    @JvmStatic
    fun String.buildSniffBean(): SniffBean {
        val lowercaseUrl = lowercase()
        // The query is dropped only for the suffix test. The contains test below still scans the
        // whole URL, query included.
        val urlWithoutParams = lowercaseUrl.split("?")[0]
        val sniffBean = SniffBean()

        for (format in supportedFormats) {
            if (urlWithoutParams.endsWith(format) || lowercaseUrl.contains(format)) {
                sniffBean.url = this
                sniffBean.isM3u8 = (format == "m3u8" || format == "livetv")
                break
            }
        }

        return sniffBean
    }

    fun startProxy(
        sniffBean: SniffBean,
        client: Int,
        proxyCallback: (String) -> Unit,
        percentCallback: (List<Int>) -> Unit
    ) {
        proxyScope = scope {
            // Reset at the start of each run so a stale port from an earlier start is not reused.
            proxyPort = 0
            val url = sniffBean.url
            if (url.startsWith("http") && sniffBean.isM3u8) {
                proxyServer = LocalProxyServer.getInstance()
                val isLive = url.contains("hxm3u8")
                LogCat.c("播放地址2：" + sniffBean.toString())

                val m3U8PlaylistProxy = b { M3U8Utils.parseNetworkM3u8Info(sniffBean,0,sniffBean.header) }
                proxyPort = m3U8PlaylistProxy.getPort()
                LogCat.c(proxyPort.toString())

                // fall back to the original address when no proxy could be set up
                val localProxyUrl = if (proxyPort != 0 && proxyServer != null) {
                     proxyServer!!.getProxyUrl(m3U8PlaylistProxy, client) ?: sniffBean.url
                } else {
                    sniffBean.url
                }
                proxyCallback(localProxyUrl)

                // The progress listener is attached only on this HTTP playlist path, after the
                // address has been handed back.
                proxyServer?.progressListener = ProgressListener(percentCallback)
            } else {
                // Non-HTTP playlists go through getLocalProxyUrl and fall back to the raw address
                // on null. Any other format is played directly.
                if (sniffBean.isM3u8) {
                    proxyServer = LocalProxyServer.getInstance()
                    val localProxyUrl = proxyServer?.getLocalProxyUrl(url) ?: url
                    proxyCallback(localProxyUrl)
                } else {
                    proxyCallback(url)
                }
            }
        }.catch {
            LogCat.c("代理地址失败：$it")
            // Any failure inside the job still hands the caller the unproxied address.
            proxyCallback(sniffBean.url)
        }
    }

    fun stopProxy() {
        LogCat.c("关闭代理")
        try {
            // The job is cancelled before the shared server is touched. The listener is then
            // cleared before reset, so the old caller stops receiving progress.
            proxyScope?.cancel(null)
            proxyScope = null
            val server = proxyServer
            server?.progressListener = null
            server?.reset()
            proxyServer = null

        } catch (e: Exception) {
            LogCat.c("Error during proxy release: " + e.message)
        }
    }

}
