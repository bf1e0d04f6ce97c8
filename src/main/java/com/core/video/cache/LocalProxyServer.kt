package com.core.video.cache

import app.core.AppHolder
import com.core.video.bean.M3U8Bean
import com.core.video.cache.hls.M3U8Utils
import com.core.video.help.PlayerInitializer.Play
import app.binding.NetworkUtils
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.Net
import com.drake.net.scope.AndroidScope
import com.drake.net.time.Interval
import com.drake.net.utils.withIO
import app.binding.FileScanner
import org.eclipse.jetty.util.LazyList
import m3u8.M3U8Playlist
import m3u8.M3U8Segment
import danmu.CacheDirProvider
import util.HashUtils
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse
import org.eclipse.jetty.server.Connector
import org.eclipse.jetty.server.Handler
import org.eclipse.jetty.server.Request
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.handler.AbstractHandler
import org.eclipse.jetty.server.handler.ContextHandler
import org.eclipse.jetty.server.handler.ContextHandlerCollection
import org.eclipse.jetty.server.handler.DefaultHandler
import org.eclipse.jetty.server.handler.HandlerCollection
import org.eclipse.jetty.server.nio.SelectChannelConnector
import org.eclipse.jetty.util.thread.QueuedThreadPool
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The CoroutineScope context is Dispatchers.Default plus the supervisor job in `context`, which
 * reset cancels.
 */
class LocalProxyServer : CoroutineScope {

    companion object {
        /**
         * Zero means no port has been chosen yet, so restartServer starts its search at minPort;
         * after that, each search starts at the last port used.
         */
        private var port = 0

        @Volatile
        private var instance: LocalProxyServer? = null

        /**
         * Double-checked locking on the volatile field, so at most one instance is created even
         * under concurrent first calls.
         */
        fun getInstance(): LocalProxyServer {
            return instance ?: synchronized(this) {
                instance ?: LocalProxyServer().also { instance = it }
            }
        }

        /**
         * Whether a path lies in the play cache or the downloads, the only files served. canonicalFile
         * resolves "..", so a path such as cacheDir/../x resolves outside the base and fails the
         * prefix check.
         */
        @JvmStatic
        fun isInCacheDir(path: String): Boolean {
            val target = File(path).canonicalFile
            return listOf(CacheDirProvider.getCacheDir(), Play.downloadPath).any {
                // Path.startsWith compares whole name elements, so a base of /a/cache does not
                // match /a/cache2/x.
                target.toPath().startsWith(File(it).canonicalFile.toPath())
            }
        }
    }

    /**
     * The getter is evaluated on each access and reads `context` at that time, so declaring it
     * after this property is harmless.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + context

    private val context = SupervisorJob()
    /**
     * 49152 to 65535 is the dynamic or private port range.
     */
    private val minPort: Int = 49152
    private val maxPort: Int = 65535

    /**
     * Both are lazy and reused across restarts; restartServer stops them and configures them
     * again.
     */
    private val server: Server by lazy { Server() }
    private val connector: SelectChannelConnector by lazy { SelectChannelConnector() }

    /**
     * Supplies the request headers for every segment fetch and the segment list for background
     * downloads.
     */
    private var mM3U8: M3U8Playlist = M3U8Playlist()

    /**
     * Set by getProxyUrl; segment files live at localDir/indexName, and both fetch paths check
     * that location first.
     */
    @Volatile
    private var localDir = ""
    val internal: Interval by lazy {
        Interval(3)
    }

    /** 正在运行中 ... **/
    @Volatile
    private var running = false

    /** 记录当前需下载的分片位置 ... **/
    private var completedIndex = 0
        get() = synchronized(countLock) { field }
        set(value) {
            synchronized(countLock) { field = value }
        }

    /** 总分片个数 ... **/
    @Volatile
    private var totalSegments = 0
    private var downloadJob: Job? = null
    private val countLock = Any()
    private val listLock = Any()

    /** 待回调的分片号 ... **/
    private val pendingIndexes = arrayListOf<Int>()

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Acts as a claim flag: the init block runs a download only when it flips this from false, and
     * it is cleared when a download ends or HttpHandler takes over.
     */
    private val downloading = AtomicBoolean(false)
    /**
     * Starts at -1 so the first computed percentage, even 0, differs and fires the callback; reset
     * and getProxyUrl set it to 0 instead.
     */
    private var lastProgress = -1

    /** Share of the playlist's segments cached so far, in percent. */
    val bufferedPercent: Int get() = lastProgress.coerceIn(0, 100)
    var progressListener: ProgressCallback? = null
    private var progressScope: AndroidScope? = null

    /** 下载并发个数 ... **/
    private var concurrency = 10

    /**
     * Registers a block that restarts background downloading from completedIndex whenever the
     * proxy is running and no download currently holds the downloading flag.
     */
    init {
        // 计时结束后继续下载 ...
        internal.c {
            // 是否在运行中 ...
            if (!running) return@c

            // 需要获取分片的位置 ...
            val position = completedIndex

            // 当前没有下载任务 ...
            if (!downloading.getAndSet(true)) {

                synchronized(countLock) {
                    completedIndex = position
                }

                // 停止所有下载任务 ...
                downloadJob?.cancel()

                // 网络判断是否可用  ...
                if (!NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                    downloadJob?.cancel()
                }

                // 下载后续分片 ...
                startDownM3U8(position)
            }
        }
    }

    /**
     * 重置并停止任务 ...
     */
    fun reset() {
        // Clearing running makes any download in flight cancel itself and stops the init block
        // from starting a new one.
        running = false
        lastProgress = 0
        synchronized(listLock) { pendingIndexes.clear() }
        internal.b()
        downloadJob?.cancel()
        downloading.set(false)
        context.cancel()
        progressScope?.a(null)
    }

    /**
     * Binding a ServerSocket proves the port is free; `use` closes it again before the port is
     * returned, and an IllegalStateException is thrown when no bind succeeds.
     */
    fun findFreePort(startPort: Int): Int {
        val range: Int = maxPort - minPort + 1
        port = startPort
        var i = 0
        while (i < range) {
            try {
                ServerSocket(port).use { return port }
            } catch (ignore: Exception) {
            }
            i++
            findFreePort(port + 1)
        }
        throw IllegalStateException("在指定范围内没有可用的端口")
    }

    /**
     * The handler answers only paths that pass isInCacheDir, so url must be an absolute file path
     * under the cache or download directory.
     */
    suspend fun getLocalProxyUrl(url: String): String {
        restartServer()
        return "http://127.0.0.1:$port$url"
    }

    /**
     * 磁盘缓存 ...
     */
    suspend fun getProxyUrl(m3U8: M3U8Playlist, position: Int): String {
        // 重新启动 ...
        restartServer()

        // 记录 ...
        this.mM3U8 = m3U8

        // 一共多少个分片 ...
        totalSegments = m3U8.tsCount

        val url = m3U8.url.split("?")[0] + "-" + position

        // 设置分片 ...
        val file = File(CacheDirProvider.getCacheDir() + "/" + HashUtils.hash(url))
        if (!file.exists()) file.mkdirs()
        // Segment downloads and HttpHandler both read this, so it must be set before they run.
        localDir = file.absolutePath

        // 本地 m3u8 路径 ...
        val keyFile = File(CacheDirProvider.getCacheDir() + "/" + HashUtils.hash(url) + "/video.m3u8")
        if (!keyFile.exists()) keyFile.mkdirs()
        val filePath = keyFile.absolutePath

        val hash = HashUtils.hash(url)

        withIO {
            FileScanner.clean(CacheDirProvider.getCacheDir(), hash)
        }

        // 开启下载任务 ...
        running = true
        lastProgress = 0
        synchronized(listLock) { pendingIndexes.clear() }

        // The local URL's path is the absolute playlist file, which HttpHandler reads directly.
        // With no segments, or when writing fails, the remote URL is returned and the player reads
        // from the network.
        if (m3U8.tsCount > 0 && M3U8Utils.writeM3u8File(filePath, m3U8)) {
            return "http://127.0.0.1:$port$filePath"
        }
        return m3U8.url
    }

    /**
     * 1. 动态端口 ...
     */
    private suspend fun restartServer() {
        // The server and connector are stopped and reconfigured on an IO thread every time; the
        // handler chain puts HttpHandler under "/" ahead of DefaultHandler.
        withIO {
            // 停止本地服务器 ...
            server.stop()
            connector.stop()

            // Stopping the server now waits up to 1000 ms for requests in progress.
            server.gracefulShutdown = 1000
            val context = ContextHandler()
            context.contextPath = "/"
            context.handler = HttpHandler()

            val handlers = ContextHandlerCollection()
            handlers.handlers = arrayOf<Handler>(context)
            val collection = HandlerCollection()
            collection.handlers = arrayOf<Handler>(handlers, DefaultHandler())

            server.handler = collection

            // HTTP超时时间 ...
            connector.maxIdleTime = 30000
            connector.lowResourcesMaxIdleTime = 30000

            val config = QueuedThreadPool()

            // 核心线程数 ...
            config.minThreads = 5

            // 最大线程数 ...
            if ((config.minThreads < config.maxThreads)) {
                config.maxThreads = 5
            }

            // 设置线程池 ...
            connector.threadPool = config

            // 查找可用的端口
            port = findFreePort(if (port == 0) minPort else port)

            // 设置端口
            connector.port = port
            connector.host = "127.0.0.1"

            if (!server.isStarted()) {
                server.connectors = LazyList.addToArray(server.connectors, connector, Connector::class.java)
                server.start()
            }
        }
    }

    /**
     * Skips segments already on disk, so resumed runs fetch only the missing ones. The download is
     * awaited on IO with the playlist's headers.
     */
    private suspend fun downM3u8(m3U8: M3U8Segment) {
        if (!File(localDir + "/" + m3U8.indexName).exists()) {
            withIO {
                Get<File>(m3U8.url) {
                    // 相关请求头 ...
                    mM3U8.headers.forEach {
                        k(it.key, it.value)
                    }

                    // 缓存地址 ...
                    h(localDir)

                    // 缓存名称 ...
                    i(m3U8.indexName)
                }.await()
            }
        }
    }

    /**
     * Downloads every segment with an index at or above the given one, up to `concurrency` at a time.
     */
    private fun startDownM3U8(index: Int) {
        // Launched on the separate `scope` rather than this class's own context, so reset stops it
        // through downloadJob.cancel rather than context.cancel.
        downloadJob = scope.launch {
            try {
                synchronized(listLock) { pendingIndexes.clear() }
                LogCat.c("开始下载")
                mM3U8.tsList.asSequence()
                    .filter { it.index >= index }
                    .asFlow()
                    .onEachParallelSafe(concurrency) {
                        // A stop request or loss of network cancels the job; the init block can
                        // later resume it from completedIndex.
                        if (!running) {
                            downloadJob?.cancel()
                        }
                        if (isActive) {
                            if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                                downM3u8(it)
                            } else {
                                downloadJob?.cancel()
                            }
                        }
                    }
                    .onEach {
                        // Runs once per finished segment and advances progress.
                        if (!isActive) return@onEach
                        updateProgress(it.index)
                    }
                    .onCompletion {
                        // A null cause means every segment finished, so progress is computed from
                        // totalSegments.
                        if (it == null) {
                            updateProgress(totalSegments)
                            LogCat.c("缓存完成")
                        } else {
                            LogCat.c("缓存出错$it")
                        }
                    }
                    .collect()
            } finally {
                // Runs on cancellation too, so the init block can always claim the flag again.
                downloading.set(false)
            }
        }
    }

    /**
     * 1. 返回内部处理类 ... HttpHandler
     */
    inner class HttpHandler : AbstractHandler() {

        /**
         * Fetches a segment the player needs now, blocking with execute, then points
         * completedIndex at it and cancels the background job. For example, a seek to segment 40
         * while the background is at 12 moves the resume point to 40.
         */
        fun requestUrl(bean: M3U8Bean): ByteArray {
            var file = File(localDir + "/" + bean.indexName)
            if (!file.exists()) {
                // 网络加载 ...
                file = Net.get(bean.url) {
                    // 相关请求头 ...
                    mM3U8.headers.forEach {
                        k(it.key, it.value)
                    }

                    // 缓存地址 ...
                    h(localDir)

                    // 缓存名称 ...
                    i(bean.indexName)
                }.execute<File>()
            }

            // 更新当前的索引号 ...
            completedIndex = bean.index

            // 停止后台下载 ...
            downloadJob?.cancel()
            downloading.set(false)
            internal.b()

            // 记住已请求的分片号 ...
            synchronized(listLock) { pendingIndexes.add(bean.index) }

            // 更新进度 ...
            updateProgress(bean.index)

            if (running) internal.p()
            return file.readBytes()
        }

        override fun handle(
            targetUrl: String,
            baseRequest: Request,
            request: HttpServletRequest,
            response: HttpServletResponse
        ) {
            // If data stays null, no body is written but the request is still marked handled.
            var data: ByteArray? = null
            try {

                // The query string is kept for the suffix checks and getM3U8Bean, while
                // isInCacheDir checks pathInfo alone.
                val path = if ((request.queryString != null)) {
                    (request.pathInfo + "?" + request.queryString)
                } else {
                    request.pathInfo
                }

                // Paths outside the cache and download directories get an empty body.
                if (!isInCacheDir(request.pathInfo)) {
                    data = null
                } else if (path.endsWith(".m3u8") || path.endsWith(".key")) {
                    // Playlists and keys are read whole and do not count toward progress.
                    data = File(path).inputStream().use { it.readBytes() }
                } else {
                    val m3U8Bean = M3U8Utils.getM3U8Bean(path)
                    val file = File(path)
                    if (!file.exists()) {
                        data = requestUrl(m3U8Bean)
                    } else {
                        // 更新进度 ...
                        updateProgress(m3U8Bean.index)
                        data = file.inputStream().use { it.readBytes() }
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading or fetching leaves data unset, so the reply is empty.
                e.toString()
            }

            try {
                if ((data != null)) {
                    response.outputStream.use {
                        it.write(data)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.toString()
            }
            // Marking the request handled stops Jetty from passing it on to DefaultHandler.
            baseRequest.isHandled = true
        }
    }

    /**
     * Each call replaces progressScope with a new scope. The percentage uses completedIndex before
     * the increment: with totalSegments 200 and completedIndex 50 it is 25. With totalSegments 0,
     * a zero index gives NaN, which becomes 0, while a positive index gives Infinity, which
     * becomes Int.MAX_VALUE and bufferedPercent clamps to 100.
     */
    private fun updateProgress(index: Int) {
        progressScope?.a(null)
        progressScope = com.drake.net.utils.scope {
            synchronized(listLock) {
                if (!pendingIndexes.contains(index)) {
                    pendingIndexes.add(index)
                }

                // 计算百分比 ...
                val progress = (completedIndex * 1.0f * 100 / totalSegments).toInt()
                completedIndex++

                // 百分比变化时回调 ...
                if (lastProgress != progress) {
                    lastProgress = progress
                    // The listener gets a copy, so the clear that follows does not empty the list
                    // it received.
                    val dataIndexes = ArrayList<Int>(pendingIndexes)
                    progressListener?.onProgress(dataIndexes)
                    pendingIndexes.clear()
                }
            }
        }
    }

    /**
     * Receives the segment indexes gathered since the previous call.
     */
    interface ProgressCallback {
        fun onProgress(progress: List<Int>)
    }
}
