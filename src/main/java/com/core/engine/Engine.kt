/*
 * Holds the app-wide network setup: init builds one OkHttpClient and publishes it, together with
 * related settings, on NetConfig. The client gets 30-second timeouts and TLS backed by the
 * platform's default trust store. It also gets a custom DNS resolver, a disk cache, two
 * interceptors, no proxy and persistent cookies. The builder then passes through
 * OkHttpBuilderHelper, and the built client through OkHttpClientFactory. application is lateinit,
 * so reading it before it is assigned throws.
 */
package com.core.engine

import android.app.Application

import app.binding.HostFailoverInterceptor
import app.callbacks.CommonParamsInterceptor
import app.tls.createKeyManagers

import com.core.engine.model.httpdns.HttpDnsOkHttpResolver

import net.cache.DiskCacheWrapper
import net.convert.Converter
import cookie.PersistentCookieJar
import net.okhttp.OkHttpBuilderHelper
import client.OkHttpClientFactory
import com.drake.net.request.BaseRequest as DownloadRequest
import net.braretro.NetConfig

import java.net.Proxy
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.OkHttpUtils

object Engine {

    lateinit var application: Application

    val engineApp: Application get() = application

    var host: String = ""

    var dmHost: String = ""

    // The failover interceptor switches the hosts under these names.
    var onlyHost by ::host

    /**
     * Delegates to dmHost, so reading or writing either name touches the same value; onlyHost
     * mirrors host in the same way.
     */
    var onlyDmHost by ::dmHost

    var TAG = ""

    fun init(
        application: Application,
        host: String,
        hostList: MutableList<String>,
        dmHostList: MutableList<String>,
        convert: Converter,
        requestCallback: (DownloadRequest) -> Unit,
    ) {
        NetConfig.baseUrl = host
        application.let { NetConfig.app = it }

        val timeout = 30L
        // 128 * 1024 * 1024 = 134,217,728 bytes, which is 128 MiB; the L makes the result a Long.
        val cacheSize = 128 * 1024 * 1024L
        val builder = OkHttpClient.Builder().run {
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            try {
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates. The first X509TrustManager is used both by the SSLContext and by
                // OkHttp for certificate checks.
                trustManagerFactory.init(null as KeyStore?)
                val trustManager: X509TrustManager =
                    trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
                val keyManagers = createKeyManagers(null, null)

                val sc = SSLContext.getInstance("TLS")
                val trustManagers = arrayOf<TrustManager>(trustManager)
                sc.init(keyManagers, trustManagers, null)
                val socketFactory: SSLSocketFactory = sc.socketFactory

                sslSocketFactory(socketFactory, trustManager)
            } catch (e: NoSuchAlgorithmException) {
                // Each checked exception is rethrown as an AssertionError that init does not
                // catch, so init fails instead of building a client without these TLS settings.
                throw AssertionError(e)
            } catch (e: KeyManagementException) {
                throw AssertionError(e)
            } catch (e: KeyStoreException) {
                throw AssertionError(e)
            }
            dns(HttpDnsOkHttpResolver())
            val httpCache = Cache(application.cacheDir, cacheSize)
            cache(httpCache)
            val logTag = NetConfig.logTag
            NetConfig.logEnabled = false
            NetConfig.logTag = logTag
            // Returning this makes run yield the configured builder, which apply then extends.
            this
        }.apply {
            // Application interceptors run in the order they are added, so CommonParamsInterceptor
            // sees each request before HostFailoverInterceptor.
            addInterceptor(CommonParamsInterceptor())
            addInterceptor(HostFailoverInterceptor(hostList, dmHostList))
            // The callback is wrapped in RequestCallbackAdapter, which passes on only non-null
            // requests.
            NetConfig.cacheProvider = RequestCallbackAdapter(requestCallback)
        }
        builder.proxy(Proxy.NO_PROXY)
        NetConfig.responseConverter = convert
        builder.cookieJar(PersistentCookieJar(application))
        OkHttpBuilderHelper.configure(builder)

        val client: OkHttpClient = builder.build()
        // Only the client returned by OkHttpClientFactory is stored; the locally built client is
        // not kept.
        val client1: OkHttpClient = OkHttpClientFactory.create(client)
        NetConfig.httpClient = client1
        // The logger wraps the disk cache of the stored client and is null when that client has no
        // cache.
        NetConfig.logger = if (NetConfig.httpClient.cache != null) {
            DiskCacheWrapper(OkHttpUtils.diskLruCache(NetConfig.httpClient.cache!!))
        } else {
            null
        }
    }
}
