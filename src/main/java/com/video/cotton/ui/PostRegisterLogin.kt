/*
 * Suspending POST helper: a new BodyRequest per call gets url as its path and arg as its tag, and
 * then an optional block fills it before execute.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.video.cotton.bean.RegisterLoginBean
import kotlinx.coroutines.CoroutineScope

// 以 POST 发出请求，并把响应转换为 RegisterLoginBean。
private suspend fun CoroutineScope.postRegisterLogin(
    url: String,
    arg: Any? = null,
    block: (BodyRequest.() -> Unit)? = null,
): RegisterLoginBean {
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.tag(arg)
    // Runs before execute, so anything block adds is sent with this request.
    block?.invoke(request)
    return request.execute<RegisterLoginBean>()
}
