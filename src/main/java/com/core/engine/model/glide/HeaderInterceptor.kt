/*
 * Adds every entry of HeaderStore.headers to each request, then passes the rebuilt request on down
 * the OkHttp chain.
 */
package com.core.engine.model.glide

import header.HeaderStore
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 该类用于添加HTTP请求头并执行网络请求
 */
class HeaderInterceptor : Interceptor {

    /**
     * 拦截并修改请求以添加自定义头，然后执行请求
     *
     * @param chain 用于获取请求并继续链式调用的拦截器链
     * @return 返回请求的响应
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        for ((key, value) in HeaderStore.headers.entries) {
            // addHeader appends rather than replaces, so a header name already on the request is
            // sent with both values.
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
