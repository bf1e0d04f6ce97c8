package com.video.cotton.ui

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.video.cotton.bean.Empty2Bean
import net.braretro.NetConfig
import app.util3.ResponseConverter
import coroutine.CoroutineContexts
import helpers.BracketedValueAppender
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import com.drake.net.request.BodyRequest as DeleteRequest

suspend inline fun CoroutineScope.postEmpty2(
    url: String? = null, body: Any? = null, noinline init: ((DeleteRequest) -> Unit)? = null
): Empty2Bean {
    val request = androidx.fragment.app.b.e(this)
    request.setPath(url)
    request.method = Method.POST
    BracketedValueAppender.setBody(this.coroutineContext, CoroutineContexts.Key, request, body)
    // init runs after the path, method and body are set, so its changes take effect last.
    init?.invoke(request)
    // The global interceptor sees the request only after init has changed it.
    NetConfig.requestInterceptor?.intercept(request)
    val okHttpRequest = androidx.appcompat.graphics.drawable.a_2.g(Empty2Bean::class.java, request.requestBuilder, request)
    // execute() blocks the calling thread until the response arrives.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        val converted = ResponseConverter.converterOf(response.request)
            .convert(kotlin.reflect.a_2.d(typeOf<Empty2Bean>()), response)
        return converted as Empty2Bean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
