package net.braretro

import com.drake.net.request.Method
import download.request.RequestGroup
import net.request.DeleteRequest
import net.request.GetRequest

/**
 * By tag cancellation Matching requests
 */
fun cancelByTag(tag: Any?): Boolean {
    // A null tag matches nothing, so it returns false without walking the queue.
    if (tag == null) return false
    var isCanceled = false
    
    // The queue's iterator supports remove(), so dead and cancelled entries are dropped during
    // this same pass.
    val iterator = NetConfig.runningCalls.iterator()
    while (iterator.hasNext()) {
        // Use get() of WeakReference to get Call object
        // If Call has been recycled, get() will return null, removing the reference
        val call = iterator.next().get()
        if (call == null) {
            iterator.remove() // Clean up invalid weak references
            continue
        }
        
        // Matches by equality against the RequestGroup tag value; calls without that tag yield
        // null and never match a non-null tag.
        val callTag = call.request().tag(RequestGroup::class.java)?.value
        // Every matching call is cancelled, not just the first, so the result is true if at least
        // one matched.
        if (tag == callTag) {
            call.cancel()
            iterator.remove()
            isCanceled = true
        }
    }
    return isCanceled
}

fun Throwable.logMessage() = logMessage(this as Any)

fun logMessage(message: Any) {
    if (NetConfig.logEnabled) {
        val log = if (message is Throwable) {
            // Full stack trace of the throwable
            message.stackTraceToString()
        } else {
            // Get the information of the call location
            val stackTraceElement = Throwable().stackTrace.getOrNull(1)
            val info = stackTraceElement?.run {
                " ($fileName:$lineNumber)"
            } ?: ""
            message.toString() + info
        }
        println(log)
    }
}

/**
 * Creates a GET request for [path] and configures it with [request]
 */
fun get(
    path: String,
    request: GetRequest.() -> Unit,
): GetRequest {
    // tag(null) runs before the caller's block, so the block can still set its own tag.
    return GetRequest().apply {
        this.url(path)
        method = Method.GET
        tag(null)
        request.invoke(this)
    }
}

/**
 * Creates a GET request for [path] in the group [tag], configured with [request] when given.
 */
@JvmOverloads
fun get2(path: String, tag: Any? = null, request: (GetRequest.() -> Unit)? = null): GetRequest {
    return GetRequest().apply {
        this.url(path)
        method = Method.GET
        tag(tag)
        request?.invoke(this)
    }
}

/**
 * Same as delete(path, null): no tag and no extra configuration.
 */
fun delete(path: String): DeleteRequest = delete(path, null)

/**
 * Initiate a DELETE request
 */
@JvmOverloads
fun delete(path: String, tag: Any?, request: (DeleteRequest.() -> Unit)? = null): DeleteRequest {
    return DeleteRequest().apply {
        this.url(path)
        method = Method.DELETE
        tag(tag)
        // A null block leaves the request with only url, method and tag set.
        request?.invoke(this)
    }
}
