// Stand-in for the coroutine request builders of com.drake.net (Net library, not served):
// Get/Post start the request on Dispatchers.IO in the calling scope and return its result as a
// Deferred; cancelling the scope cancels the running call at once.
package com.drake.net

import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null,
): Deferred<T> = request(typeOf<T>().javaType, UrlRequest(), Method.GET, path, tag, block)

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<T> = request(typeOf<T>().javaType, BodyRequest(), Method.POST, path, tag, block)

@PublishedApi
internal fun <T, Q : BaseRequest> CoroutineScope.request(
    type: Type, request: Q, method: Method, path: String, tag: Any?, block: (Q.() -> Unit)?,
): Deferred<T> = async(Dispatchers.IO) {
    request.setPath(path)
    request.method = method
    request.tag(tag)
    block?.invoke(request)
    val job = coroutineContext.job
    // Cancelled as soon as the job starts cancelling, not only once it has completed.
    // A call failed by that cancel ends as the job's cancellation, not as a network error.
    try {
        @OptIn(InternalCoroutinesApi::class)
        request.execute<T>(type) { call -> job.invokeOnCompletion(onCancelling = true) { if (it != null) call.cancel() } }
    } catch (e: Exception) {
        job.ensureActive()
        throw e
    }
}

/** Requests built for a synchronous execute() on the calling thread. */
object Net {
    fun get(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null): UrlRequest =
        UrlRequest().apply {
            setPath(path)
            method = Method.GET
            tag(tag)
            block?.invoke(this)
        }

    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): BodyRequest =
        BodyRequest().apply {
            setPath(path)
            tag(tag)
            block?.invoke(this)
        }
}
