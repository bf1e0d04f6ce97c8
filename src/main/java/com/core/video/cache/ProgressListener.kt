/*
 * Adapts a caller's lambda to the proxy server's progress callback, forwarding each list
 * unchanged.
 */
package com.core.video.cache

class ProgressListener(private val callback: (List<Int>) -> Unit) :
    LocalProxyServer.ProgressCallback {
    override fun onProgress(pro: List<Int>) {
        callback(pro)
    }
}
