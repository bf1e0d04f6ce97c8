package net.okhttp

import net.braretro.NetConfig
import net.braretro.logMessage
import okhttp3.OkHttpClient

/**
 * The settings every client of the network layer gets.
 */
object OkHttpBuilderHelper {

    /** Adds the request log (written only while NetConfig.logEnabled). */
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        if (NetConfig.logEnabled) logMessage("${request.method} ${request.url} -> ${response.code}")
        response
    }
}
