package net.braretro

import android.annotation.SuppressLint
import android.content.Context
import app.callbacks.ResultCallback
import com.drake.net.cache.CacheMode
import net.cache.DiskCacheWrapper
import net.convert.Converter
import net.okhttp.OkHttpBuilderHelper
import net.policy.ErrorPolicy
import okhttp3.Call
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holding the app Context in a static object is flagged by lint; the suppression silences that.
 */
@SuppressLint("StaticFieldLeak")
object NetConfig {
    
    /** OkHttpClient used for requests */
    var httpClient: OkHttpClient = OkHttpClient.Builder().run {
        OkHttpBuilderHelper.configure(this)
        build()
    }
    
    /** App context */
    lateinit var app: Context
    
    /** Basic request address */
    var baseUrl: String = ""
    
    /** Enabled request logs */
    var logEnabled: Boolean = true
    
    /** Specified log tag */
    var logTag: String = "NET_LOG"
    
    /** Default logger */
    var logger: DiskCacheWrapper? = null
    
    /** Store running Call for cancel with Weak Reference to avoid memory leak */
    var runningCalls = ConcurrentLinkedQueue<WeakReference<Call>>()
    
    /** Cache provider */
    var cacheProvider: ResultCallback? = null
    
    /** Global Converter */
    var responseConverter: Converter = Converter.DefaultConverter
    
    /** Global error handling strategy */
    var errorPolicy: ErrorPolicy = ErrorPolicy.RetryOnceThenIgnorePolicy
    
    /** Global cache strategy */
    var cacheMode: CacheMode? = null
}
