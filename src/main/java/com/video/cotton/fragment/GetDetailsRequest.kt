package com.video.cotton.fragment

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.DetailsBean
import kotlinx.coroutines.CoroutineScope

/**
 * Builds and runs the GET request and converts the response into a [DetailsBean].
 */
internal suspend fun CoroutineScope.getDetails(url: String, params: Any?, configure: ((UrlRequest) -> Unit)?): DetailsBean {
    val request = UrlRequest()
    request.setPath(url)
    request.method = Method.GET
    request.tag(params)
    configure?.invoke(request)
    // execute() blocks the calling thread until the response arrives.
    return request.execute<DetailsBean>()
}
