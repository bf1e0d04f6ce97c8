/*
 * Suspending GET helper returning RecordData: path from url, tag from arg, optional caller setup,
 * then execute.
 */
package com.video.cotton.ui

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.RecordData
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.getRecord(
    url: String,
    arg: Any? = null,
    block: (UrlRequest.() -> Unit)? = null,
): RecordData {
    val request = UrlRequest()
    request.setPath(url)
    request.method = Method.GET
    request.tag(arg)
    // Runs after the defaults; a null block leaves the plain GET unchanged.
    block?.invoke(request)
    return request.execute<RecordData>()
}
