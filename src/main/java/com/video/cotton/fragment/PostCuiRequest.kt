package com.video.cotton.fragment

import a8.j_2
import androidx.appcompat.graphics.drawable.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.video.cotton.bean.EmptyBean
import kotlinx.coroutines.CoroutineScope
import m6.b
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import vd.t_2

/**
 * Builds and runs the POST request and converts the response into an [EmptyBean].
 */
internal suspend fun CoroutineScope.postCui(url: String, params: Any?, configure: ((b) -> Unit)?): EmptyBean {
    val request: b = androidx.fragment.app.b.e(this)
    request.l(url)
    request.j = Method.POST
    j_2.g(this.coroutineContext, t_2.a_2.a, request, params)
    configure?.invoke(request)
    // The shared interceptor, when set, runs after configure and so sees the final parameters.
    val interceptor = d6.b.i
    interceptor?.a(request)
    val okRequest = a_2.g(EmptyBean::class.java, request.d, request)
    // execute() blocks the calling thread, so callers must run this off the main thread.
    val response = request.e.newCall(okRequest).execute()
    try {
        return q0.j_2.c(response.request())
            .a(kotlin.reflect.a_2.d(typeOf<EmptyBean>()), response) as EmptyBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
