/*
 * get builds a GetRequest and applies the caller's block, which sets headers and the download
 * target; execute then runs the call synchronously on one shared, lazily created OkHttpClient. The
 * result type decides the outcome: Response is returned open and unread, String reads the body,
 * File streams it to disk, and any other type throws.
 */
package network

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

private val client: OkHttpClient by lazy { OkHttpClient() }

/** A GET request run on the calling thread; [execute] gives the [Response] or a downloaded [File]. */
class GetRequest(val url: String) {
    private val headers = Headers.Builder()

    /** Folder and name of the file a File download is written to. */
    var folder: String = ""
    var fileName: String = ""

    fun addHeader(name: String, value: String) {
        headers.add(name, value)
    }

    inline fun <reified T> execute(): T = execute(T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> execute(type: Class<T>): T {
        val response = client.newCall(Request.Builder().url(url).headers(headers.build()).build()).execute()
        // The caller owns this open response and must close it; no status check is made on this
        // path.
        if (type == Response::class.java) return response as T
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
            val body = it.body ?: throw IOException("No body for $url")
            return when (type) {
                File::class.java -> {
                    // Without a fileName, the last path segment before any query names the file:
                    // .../a/v.mp4?t=1 gives v.mp4.
                    val name = fileName.ifEmpty { url.substringBefore("?").substringAfterLast('/') }
                    val file = File(folder, name)
                    file.parentFile?.mkdirs()
                    file.outputStream().use { out -> body.byteStream().copyTo(out) }
                    file as T
                }
                String::class.java -> body.string() as T
                else -> throw IllegalArgumentException("Unsupported result $type")
            }
        }
    }
}

fun get(url: String, block: GetRequest.() -> Unit = {}): GetRequest = GetRequest(url).apply(block)
