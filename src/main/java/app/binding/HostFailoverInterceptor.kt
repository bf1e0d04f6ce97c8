/*
 * OkHttp interceptor that retries failing calls and, on an exception, moves the request to the
 * next host in one of two host lists. intercept starts proceedWithFallback at index 0, and each
 * failure recurses with index + 1 and a rewritten URL until the list runs out. The chosen host is
 * written to Engine.onlyHost or Engine.onlyDmHost, shared with the rest of the app.
 */
package app.binding

import com.core.engine.Engine
import java.io.IOException
import kotlin.text.Regex
import kotlin.text.RegexOption
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.closeQuietly

class HostFailoverInterceptor(
    private val hostList: List<String>,
    private val dmHostList: List<String>
) : Interceptor {

    // 最大重试次数
    private var retryLimit = 3

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        return proceedWithFallback(chain, request, 0)
    }

    /**
     * 执行自动切换持续重试的过程
     *
     * @param chain Chain
     * @param request Request
     * @param index Int
     * @return Response
     */
    fun proceedWithFallback(chain: Interceptor.Chain, request: Request, index: Int): Response {
        return try {
            // 尝试连接一遍
            var response = chain.proceed(request)
            var retryCount = 0
            // 响应不成功时重试指定次数
            while (!response.isSuccessful && retryCount < retryLimit) {
                retryCount++
                response.closeQuietly()
                response = chain.proceed(request)
            }
            // 尝试一下body的内容是否错误的,比如response body内容不能是html代码结构
            if (response.body != null) {
                // 仅检测 hostList 中的域名
                var urlTag = hostList.firstOrNull { it.contains(hostKey(request.url)) }
                if (urlTag == null) {
                    // 再查 dmHostList
                    urlTag = dmHostList.firstOrNull {
                        it.contains(hostKey(request.url))
                    }

                    if (urlTag == null) {
                        return response
                    }
                }

                // 检测响应内容是否为 html
                val brCoder = response.peekBody(Long.MAX_VALUE).string()
                // 1MB 以内且匹配 html 标签时视为错误内容
                val isHtmlRegex = Regex("""<(html|body|head|div|span|p|a|img|table|tr|td|ul|li)(\s+.*?>|>)""", RegexOption.IGNORE_CASE)
                // peekBody copies the whole body into memory without consuming it. A body of at
                // most 1024 * 1024 characters that contains a tag such as <div> is rejected.
                if (brCoder.length <= 1024 * 1024 && isHtmlRegex.containsMatchIn(brCoder)) {
                    response.closeQuietly()
                    // This is thrown inside the try, so it lands in the catch below and switches
                    // to the next host just like a network error.
                    throw IOException("Unexpected HTML content in response")
                }
            }
            return response
        } catch (e: Exception) {
            //如果网络连接异常，直接返回失败响应
            if (e.toString().contains("NetConnectException")) {
                return failedResponse(request)
            }
            // Example with three hosts where the first fails: index becomes 1 and hostList[1] is
            // tried, then hostList[2]. At index 3 the request ends in failedResponse.
            val index = index + 1
            val url = request.url
            val hostKey = hostKey(url)

            // 判断当前域名属于哪个列表
            val isHost = hostList.any { it.contains(hostKey) }
            val isDmHost = dmHostList.any { it.contains(hostKey) }

            // 切换到 hostList 中的下一个域名重试
            if (index < hostList.size && isHost) {
                Engine.onlyHost = hostList[index]
                return proceedWithFallback(chain, request.newBuilder().url(url.toString().replace(hostKey, Engine.onlyHost)).build(), index)
            }

            // 切换到 dmHostList 中的下一个域名重试
            if (index < dmHostList.size && isDmHost) {
                Engine.onlyDmHost = dmHostList[index]
                return proceedWithFallback(chain, request.newBuilder().url(url.toString().replace(hostKey, Engine.onlyDmHost)).build(), index)
            }

            return failedResponse(request)
        }
    }

    /**
     * A synthetic 404 with an empty body, returned instead of throwing so the chain always yields
     * a response.
     */
    fun failedResponse(request: Request): Response = Response.Builder()
        .code(404)
        .protocol(Protocol.HTTP_1_1)
        .message("请求失败")
        .body(EMPTY_RESPONSE)
        .request(request)
        .build()

    /**
     * 返回协议、域名和端口（80 与 443 省略端口）
     *
     * @param url HttpUrl
     * @return String
     */
    fun hostKey(url: HttpUrl): String = when (url.port) {
        80, 443 -> "${url.scheme}://${url.host}"
        else -> "${url.scheme}://${url.host}:${url.port}"
    }
}
