package net.cache

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.cache.DiskLruCache
import okio.ByteString.Companion.encodeUtf8
import okio.buffer

/**
 * Responses kept by key in a DiskLruCache of two values per entry (as OkHttp's own cache has): the
 * status line and headers, and the body. Keys get a prefix of their own, so they never meet
 * OkHttp's entries in a shared cache.
 */
class DiskCacheWrapper(private val cache: DiskLruCache) {

    private fun entry(key: String) = "net-" + key.encodeUtf8().md5().hex()

    /** The stored response for [key], answering [request]; null when there is none. */
    fun get(key: String, request: Request): Response? {
        val snapshot = try {
            cache[entry(key)]
        } catch (e: Exception) {
            null
        } ?: return null
        snapshot.use {
            val meta = it.getSource(0).buffer().readUtf8().split('\n')
            val body = it.getSource(1).buffer().readByteArray()
            val headers = Headers.Builder()
            meta.drop(2).filter { line -> line.contains(':') }.forEach { line -> headers.add(line) }
            val built = headers.build()
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(meta[0].toInt())
                .message(meta.getOrElse(1) { "" })
                .headers(built)
                .body(body.toResponseBody(built["Content-Type"]?.toMediaTypeOrNull()))
                .build()
        }
    }

    /** Stores [response] under [key] and returns a copy whose body can still be read. */
    fun put(key: String, response: Response): Response {
        val body = response.body ?: return response
        val bytes = body.bytes()
        val copy = response.newBuilder().body(bytes.toResponseBody(body.contentType())).build()
        val editor = try {
            cache.edit(entry(key))
        } catch (e: Exception) {
            null
        } ?: return copy
        try {
            editor.newSink(0).buffer().use { sink ->
                sink.writeUtf8("${response.code}\n${response.message}\n")
                for ((name, value) in response.headers) sink.writeUtf8("$name: $value\n")
            }
            editor.newSink(1).buffer().use { it.write(bytes) }
            editor.commit()
        } catch (e: Exception) {
            editor.abort()
        }
        return copy
    }
}
