/*
 * Suspends for a POST to url, optionally configured by init, and returns the reply converted to
 * the reified type T.
 */
package com.video.cotton.ui

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.BodyRequest as DeleteRequest

suspend inline fun <reified T : Any> CoroutineScope.postVideoData(
    url: String,
    any: Any? = null,
    noinline init: (DeleteRequest.() -> Unit)? = null,
): T = Post<T>(url, any, init).await()
