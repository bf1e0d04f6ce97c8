/*
 * Builds a GET UrlRequest for url, tags it with body, lets init adjust it, then executes it for a
 * String result.
 */
package com.video.cotton.ui

import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.UrlRequest as GetRequest

suspend inline fun CoroutineScope.getText(
    url: String? = null, body: Any? = null, noinline init: ((GetRequest) -> Unit)? = null
): String {
    val request = GetRequest()
    request.setPath(url)
    request.method = Method.GET
    request.tag(body)
    // init runs last, so it can override the path, method or tag set above.
    init?.invoke(request)
    return request.execute<String>()
}
