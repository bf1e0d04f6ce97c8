package com.video.cotton.fragment

import android.support.v4.media.c_2
import android.support.v4.media.d_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.video.cotton.bean.DetailsBean
import kotlinx.coroutines.CoroutineScope
import m6.e_2
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import app.util3.j_2
import vd.t_2

/**
 * Builds and runs the GET request and converts the response into a [DetailsBean].
 */
internal suspend fun CoroutineScope.getDetails(url: String, params: Any?, configure: ((e_2) -> Unit)?): DetailsBean {
    val request: e_2 = c_2.f(this)
    request.l(url)
    request.c = Method.GET
    android.support.v4.media.e_2.k(this.coroutineContext, t_2.a_2.a, request, params)
    configure?.invoke(request)
    // The shared interceptor, when set, runs after configure and so sees the final parameters.
    val interceptor = d6.b.i
    interceptor?.a(request)
    val okRequest = d_2.g(DetailsBean::class.java, request.d, request)
    // execute() blocks the calling thread, so callers must run this off the main thread.
    val response = request.e.newCall(okRequest).execute()
    try {
        return j_2.c(response.request())
            .a(kotlin.reflect.a_2.d(typeOf<DetailsBean>()), response) as DetailsBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
