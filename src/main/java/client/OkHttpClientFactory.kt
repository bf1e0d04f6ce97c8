package client

import okhttp3.OkHttpClient

/**
 * Makes the shared client from the configured one: a client of its own settings that shares the
 * configured client's connection pool and dispatcher.
 */
object OkHttpClientFactory {
    fun create(client: OkHttpClient): OkHttpClient = client.newBuilder().build()
}
