// Stand-in for com.drake.net.request.BaseRequest (Net library, not served): one HTTP request built
// on OkHttp and sent with the settings of net.braretro.NetConfig. Short names (b, d, k, h, i, g, p, b_3)
// are those the callers use.
package com.drake.net.request

import com.drake.net.cache.CacheMode
import com.drake.net.exception.NetException
import download.request.CacheKey
import download.request.DownloadFileDir
import download.request.DownloadFileName
import download.request.RequestGroup
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import net.braretro.NetConfig
import net.convert.Converter
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Response
import com.drake.net.exception.ConvertException

abstract class BaseRequest {

    var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    var method: Method = Method.GET
    var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.httpClient
    var converter: Converter = NetConfig.responseConverter
    var cacheMode: CacheMode? = NetConfig.cacheMode

    /** Same as [converter]. */
    var b_3: Converter
        get() = converter
        set(value) { converter = value }

    /** A full URL, or a path joined to NetConfig.baseUrl. */
    open fun setPath(path: String?) {
        val p = path ?: ""
        httpUrl = if (p.startsWith("http://", true) || p.startsWith("https://", true)) {
            p.toHttpUrl().newBuilder()
        } else {
            (NetConfig.baseUrl.trimEnd('/') + "/" + p.trimStart('/')).toHttpUrl().newBuilder()
        }
    }

    fun setUrl(url: String?) = setPath(url)

    fun url(url: String?) = setPath(url)

    /** The group the request belongs to, for cancelByTag. */
    fun tag(tag: Any?) {
        okHttpRequest.tag(RequestGroup::class.java, tag?.let { RequestGroup(it) })
    }

    abstract fun param(name: String, value: String?)

    fun param(name: String, value: Number?) = param(name, value?.toString())

    fun param(name: String, value: Boolean?) = param(name, value?.toString())

    /** Same as [param]. */
    fun addParam(name: String, value: String?) = param(name, value)

    /** Same as [param]. */
    fun d(name: String, value: String?) = param(name, value)

    /** Same as [param]. */
    fun p(name: String, value: String?) = param(name, value)

    /** Same as [param]. */
    fun addLongParam(name: String, value: Long?) = param(name, value)

    fun addQuery(name: String, value: String?) {
        httpUrl.addQueryParameter(name, value)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    /** Same as [addHeader]. */
    fun b(name: String, value: String) = addHeader(name, value)

    /** Same as [setHeader]. */
    fun k(name: String, value: String) = setHeader(name, value)

    /** Same as [setHeader]. */
    fun header(name: String, value: String) = setHeader(name, value)

    /** Same as [okHttpRequest]. */
    val requestBuilder: Request.Builder get() = okHttpRequest

    @JvmName("setCacheModeOf")
    fun setCacheMode(mode: CacheMode) {
        cacheMode = mode
    }

    /** Same as [setCacheMode]. */
    fun g(mode: CacheMode) = setCacheMode(mode)

    fun setCacheKey(key: String) {
        okHttpRequest.tag(CacheKey::class.java, CacheKey(key))
    }

    /** Folder of a File download; without [setDownloadFileName], a path that is no folder is the file. */
    fun setDownloadDir(dir: String) {
        okHttpRequest.tag(DownloadFileDir::class.java, DownloadFileDir(dir))
    }

    fun setDownloadFileName(name: String) {
        okHttpRequest.tag(DownloadFileName::class.java, DownloadFileName(name))
    }

    /** Same as [setDownloadDir]. */
    fun h(dir: String) = setDownloadDir(dir)

    /** Same as [setDownloadFileName]. */
    fun i(name: String) = setDownloadFileName(name)

    /** Listener of a File download's progress (the Net library's addDownloadListener). */
    fun a(listener: com.drake.net.interfaces.ProgressListener) {
        okHttpRequest.tag(com.drake.net.interfaces.ProgressListener::class.java, listener)
    }

    protected open fun body(): RequestBody? = null

    fun buildRequest(): Request {
        NetConfig.cacheProvider?.onResult(this)
        val body = body()
        val m = method.name
        okHttpRequest.tag(Converter::class.java, converter)
        return okHttpRequest.url(httpUrl.build())
            .method(m, body ?: if (m == "POST" || m == "PUT" || m == "PATCH") ByteArray(0).toRequestBody(null) else null)
            .build()
    }

    /**
     * Sends the request on the calling thread (with retries as NetConfig.errorPolicy allows, and the
     * cache as [cacheMode] says) and converts the response with [converter] into [type].
     * [onCall] receives each call before it runs, so the caller can cancel it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> execute(type: Type, onCall: (Call) -> Unit = {}): R {
        val request = buildRequest()
        val cache = NetConfig.logger
        val mode = if (cache == null) null else cacheMode
        val key = request.tag(CacheKey::class.java)?.value ?: (request.method + " " + request.url)
        val response: Response = if (mode == CacheMode.READ) {
            cache!!.get(key, request) ?: throw NetException(request, "No cache")
        } else {
            (if (mode == CacheMode.READ_THEN_REQUEST) cache!!.get(key, request) else null) ?: try {
                val r = send(request, onCall)
                if (mode != null && r.isSuccessful) cache!!.put(key, r) else r
            } catch (e: NetException) {
                if (mode == CacheMode.REQUEST_THEN_READ) cache!!.get(key, request) ?: throw e else throw e
            }
        }
        try {
            return converter.convert<R>(type, response) as R
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified R> execute(): R = execute(typeOf<R>().javaType)

    private fun send(request: Request, onCall: (Call) -> Unit): Response {
        var attempt = 0
        while (true) {
            val call = okHttpClient.newCall(request)
            NetConfig.runningCalls.add(WeakReference(call))
            onCall(call)
            try {
                return call.execute()
            } catch (e: IOException) {
                if (call.isCanceled()) throw CancellationException(e.message).apply { initCause(e) }
                val error = NetException(request, e.message, e)
                if (!NetConfig.errorPolicy.retry(error, attempt++)) throw error
            } finally {
                NetConfig.runningCalls.removeAll { it.get() === call || it.get() == null }
            }
        }
    }
}
