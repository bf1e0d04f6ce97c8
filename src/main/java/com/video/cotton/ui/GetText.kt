package com.video.cotton.ui

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import net.braretro.NetConfig
import app.util3.ResponseConverter
import coroutine.CoroutineContexts
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.UrlRequest as GetRequest

suspend inline fun CoroutineScope.getText(
    url: String? = null, body: Any? = null, noinline init: ((GetRequest) -> Unit)? = null
): String {
    val request = android.support.v4.media.c_2.f(this)
    request.setPath(url)
    request.method = Method.GET
    android.support.v4.media.e_2.k(this.coroutineContext, CoroutineContexts.Key, request, body)
    // init runs after the path, method and body are set, so its changes take precedence.
    init?.invoke(request)
    NetConfig.requestInterceptor?.intercept(request)
    val okHttpRequest = android.support.v4.media.d_2.g(String::class.java, request.requestBuilder, request)
    // This is a synchronous execute(), so the coroutine's thread is blocked for the whole call.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        val converted = ResponseConverter.converterOf(response.request)
            .convert(kotlin.reflect.a_2.d(typeOf<String>()), response)
        return converted as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
