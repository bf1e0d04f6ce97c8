package com.video.cotton.ui

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.video.cotton.bean.CollectData
import m6.e_2
import vd.t_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.getCollect(
    url: String,
    arg: Any? = null,
    block: (e_2.() -> Unit)? = null,
): CollectData {
    val result = android.support.v4.media.c_2.f(this).apply {
        l(url)
        c = Method.GET
        android.support.v4.media.e_2.k(coroutineContext, t_2.a_2.a, this, arg)
        // Runs after the URL and GET are set, so block may override them.
        block?.invoke(this)
        d6.b.i?.a(this)
    }
    val request = android.support.v4.media.d_2.g(CollectData::class.java, result.d, result)
    // This blocking call is outside the try, so its exceptions propagate unwrapped.
    val response = result.e.newCall(request).execute()
    try {
        return q0.j_2.c(response.request).a<CollectData>(typeOf<CollectData>().javaType, response) as CollectData
    } catch (e: Throwable) {
        // Cancellation and network errors are rethrown as-is; other failures, including the cast,
        // become ConvertException.
        if (e is CancellationException || e is NetException) throw e
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
