package com.video.cotton

import android.app.Application
import android.content.Context
import app.core.AppHolder
import app.cotton.storage.EmptyBeanConverter
import app.cotton.storage.LocalDataStore
import app.lifecycle.AppLifecycleCallbacks
import com.core.engine.Engine
import com.drake.logcat.LogCat
import com.tencent.mmkv.MMKV
import com.video.cotton.model.Api
import io.objectbox.BoxStoreBuilder
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class App : Application() {

    /** Started activities; AppLifecycleCallbacks counts them up and down. */
    val activityCount = AtomicInteger(0)

    /** When the last started activity stopped, for the hot-start splash. */
    var lastBackgroundTime = 0L

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppHolder.application = this
        Engine.application = this
        MMKV.initialize(this)
        LocalDataStore.boxStore = BoxStoreBuilder(null).androidContext(this).build()
        // The device id the account-less logs belong to, made once.
        if (Api.uuid.isEmpty()) Api.uuid = UUID.randomUUID().toString().replace("-", "")
        initNet()
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
    }

    /** (Re)configures the network layer with the stored hosts; run again once they change. */
    fun initNet() {
        Engine.init(this, Api.getHost(), Api.hostList, Api.dmHostList, EmptyBeanConverter()) {
            LogCat.c("Net", it.httpUrl)
        }
    }

    companion object {
        lateinit var instance: App
            private set

        val context: Context @JvmName("context") get() = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
