package app.callbacks

import com.video.cotton.model.Api
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's token with every request, as the `token` header; requests of a
 * signed-out user go without it.
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = Api.getToken2()
        if (token.isEmpty() || request.header("token") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
