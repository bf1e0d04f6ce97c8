package com.core.engine.model.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import okhttp3.OkHttpClient
import ssl.SslConfig
import java.io.InputStream
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * Glide 图片加载库的模块配置，用于替换默认的加载网络请求框架
 * 主要目的是使用自定义的 OkHttpClient 客户端来执行网络请求
 */
class OkHttpGlideModule : LibraryGlideModule() {

    /**
     * Glide Registry 组件注册方法，用于注册自定义的ModelLoader
     *
     * @param context 应用上下文
     * @param glide Glide实例
     * @param registry Glide的Registry实例，用于注册自定义组件
     */
    override fun registerComponents(
        context: Context, glide: Glide, registry: Registry
    ) {
        // 获取 SSL 配置
        val sslSettings = SslConfig.createParams()
        // 设置 OkHttpClient 客户端，包含超时时间、代理设置和 SSL 配置
        val client = OkHttpClient.Builder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(HeaderInterceptor())
            .sslSocketFactory(sslSettings.sslSocketFactory, sslSettings.trustManager).build()
        // 将自定义的 OkHttpClient 注册到 Glide
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }

}
