package com.video.cotton.fragment

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.video.cotton.bean.EmptyBean
import kotlinx.coroutines.CoroutineScope

/**
 * Builds and runs the POST request and converts the response into an [EmptyBean].
 */
internal suspend fun CoroutineScope.postCui(url: String, params: Any?, configure: ((BodyRequest) -> Unit)?): EmptyBean {
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.tag(params)
    configure?.invoke(request)
    // execute() blocks the calling thread, so callers must run this off the main thread.
    return request.execute()
}
