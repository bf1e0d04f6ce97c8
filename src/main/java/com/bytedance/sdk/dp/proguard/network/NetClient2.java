/*
 * Keeps one lazily created instance that owns a shared HttpClient and a Handler on the main
 * looper. getClient builds the client on first use, with a header interceptor made from
 * DevInfo.sPartner. A direct call to initClient builds the client with the given interceptors and
 * replaces any earlier client.
 */
package com.bytedance.sdk.dp.proguard.network;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.proguard.http.HttpClient;
import com.bytedance.sdk.dp.proguard.http.HttpCache;
import com.bytedance.sdk.dp.proguard.http.NetInterceptor;
import com.bytedance.sdk.dp.proguard.client.ClientBuilder;
import com.bytedance.sdk.dp.proguard.client.ConnectionPool;
import com.bytedance.sdk.dp.proguard.client.Dispatcher;
import com.bytedance.sdk.dp.proguard.client.HeaderInterceptor;
import com.bytedance.sdk.dp.proguard.interceptor.LoggingInterceptor;
import com.bytedance.sdk.dp.proguard.interceptor.NetStateInterceptor;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 本类用于初始化和提供 OkHttpClient 单例
 *
 */
public class NetClient2 {

    private Handler mainHandler;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile NetClient2 instance;

    private HttpClient client;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private NetClient2() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static NetClient2 getInstance() {
        if (instance == null) {
            synchronized (NetClient2.class) {
                if (instance == null) {
                    instance = new NetClient2();
                }
            }
        }
        return instance;
    }

    public HttpClient getClient() {
        if (client == null) {
            List<NetInterceptor> list = new ArrayList<>();
            list.add(HeaderInterceptor.create(DevInfo.sPartner));
            // With the private constructor and getInstance as the only source of instances, this
            // is the same object as this, so the new client lands in the field that is returned
            // below.
            NetClient2.getInstance().initClient(list);
            // Logs at error level on each lazy build, not only when something fails.
            LG.e("NetClient", "mOkHttpClient = null");
        }
        return client;
    }

    public void initClient(List<NetInterceptor> list) {
        File httpCacheDir = StorageUtils.getHttpCacheDir(InnerManager.getContext());
        // 20 * 1024 * 1024 = 20,971,520 bytes, the maximum size of the on-disk HTTP cache.
        long cacheSize = 20 * 1024 * 1024;

        HttpClient.HttpClientBuilder builder = new HttpClient.HttpClientBuilder()
                .cache(new HttpCache(httpCacheDir, cacheSize))
                .netStateInterceptor(NetStateInterceptor.INSTANCE)
                .loggingInterceptor(new LoggingInterceptor(), LoggingInterceptor.LOGGER)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool.create())
                .dispatcher(Dispatcher.create())
                .readTimeout(25L, TimeUnit.SECONDS)
                .writeTimeout(25L, TimeUnit.SECONDS);

        // The caller's interceptors are added in list order, after the fixed ones set on the
        // builder above.
        for (NetInterceptor interceptor : list) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    /**
     * Static and separate from the singleton: each call returns a new ClientBuilder that shares
     * nothing with the cached client.
     */
    public static ClientBuilder createClientBuilder() {
        return new ClientBuilder();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
