/*
 * Builds a POST body request for url, tags it with body, applies the optional init block, then
 * executes it and decodes the response as Empty2Bean.
 */
package com.video.cotton.ui

import com.drake.net.request.Method
import com.video.cotton.bean.Empty2Bean
import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.BodyRequest as DeleteRequest

suspend inline fun CoroutineScope.postEmpty2(
    url: String? = null, body: Any? = null, noinline init: ((DeleteRequest) -> Unit)? = null
): Empty2Bean {
    val request = DeleteRequest()
    request.setPath(url)
    request.method = Method.POST
    request.tag(body)
    // An init such as DelVideoCollectInit can replace the converter here, before execute runs.
    init?.invoke(request)
    return request.execute<Empty2Bean>()
}
