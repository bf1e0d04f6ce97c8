package com.video.cotton.ui

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.video.cotton.bean.RegisterLoginBean
import vd.t_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

// 以 POST 发出请求，并把响应转换为 RegisterLoginBean。
private suspend fun CoroutineScope.postRegisterLogin(
    url: String,
    arg: Any? = null,
    block: (m6.b.() -> Unit)? = null,
): RegisterLoginBean {
    val result = androidx.fragment.app.b.e(this).apply {
        l(url)
        j = Method.POST
        a8.j_2.g(coroutineContext, t_2.a_2.a, this, arg)
        // Runs after the URL and POST are set, so block may override them.
        block?.invoke(this)
        d6.b.i?.a(this)
    }
    val request = androidx.appcompat.graphics.drawable.a_2.g(RegisterLoginBean::class.java, result.d, result)
    // This blocking call is outside the try, so its exceptions propagate unwrapped.
    val response = result.e.newCall(request).execute()
    try {
        return q0.j_2.c(response.request).a<RegisterLoginBean>(typeOf<RegisterLoginBean>().javaType, response) as RegisterLoginBean
    } catch (e: Throwable) {
        // Cancellation and network errors keep their type; anything else, including a failed cast,
        // becomes ConvertException.
        if (e is CancellationException || e is NetException) throw e
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
