package com.core.engine

import app.callbacks.ResultCallback
import com.drake.net.request.BaseRequest as DownloadRequest

/**
 * Adapts a Kotlin function to ResultCallback, forwarding each non-null request to it and ignoring
 * null results.
 */
class RequestCallbackAdapter(private val callback: (DownloadRequest) -> Unit) : ResultCallback {
    override fun onResult(info: DownloadRequest?) {
        if (info != null) callback.invoke(info)
    }
}
