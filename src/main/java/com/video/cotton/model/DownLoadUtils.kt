/*
 * Runs a download queue for video tasks in which at most one task downloads at a time while the
 * rest wait in FIFO order; each state change is saved to the local store and posted to a LiveData
 * on the main thread. downloadVideo tries a task's sources, and each source's parse lines, in
 * index order until one yields a SniffBean. It then hands that SniffBean to downMp4 for a single
 * file, or to downM3u8, which runs threadCount parallel chains of downloadSegment over the
 * playlist. When the task's scope ends, its finally block either starts the next waiting task
 * (after completion or cancellation) or clears the folder and retries with the next candidate. The
 * task fields currentCount, progress, downState, sourceIndex and parseIndex, plus the doneSegments
 * counter, carry state between these steps.
 */
package com.video.cotton.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.core.video.bean.SniffBean
import com.core.video.cache.LocalProxyManager
import com.core.video.cache.hls.M3U8Utils
import com.core.video.help.PlayerInitializer.Play
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.utils.b
import com.google.gson.Gson
import com.video.cotton.App
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.DBParse
import com.video.cotton.bean.DBSeries
import com.video.cotton.bean.M3u8Data
import com.video.cotton.bean.Parse
import app.util4.AppUtils.Companion as CryptoUtils
import app.binding.FileScanner
import m3u8.M3U8Playlist
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.LinkedList
import kotlin.lazy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Response
import org.json.JSONObject
import app.cotton.storage.DownloadLauncher as DownloadStarter
import app.cotton.storage.LocalDataStore
import java.lang.Thread as BlockThread

/**
 * Process-wide singleton, so the queues and the task list are shared by every caller in the app.
 */
object DownLoadUtils {

    // 总线程数
    val threadCount by lazy { Play.threadCount }

    // 下载进度
    val taskLiveData = MutableLiveData<DBDownVideo?>()

    // Loaded from the store on first use, so the list survives a restart.
    val allTasks by lazy { ArrayList<DBDownVideo>(LocalDataStore.downVideoBox.all) }

    /**
     * These getters are aliases: downList, downItems and tasks return allTasks itself, and
     * getWaitTaskSize and getDownTaskSize return the queues themselves, not their sizes.
     */
    val downLoadLiveData get() = taskLiveData

    val downList get() = allTasks

    val downItems get() = allTasks

    val tasks get() = allTasks

    val getProgressLive get() = taskLiveData

    val getWaitTaskSize get() = waitingTasks

    val getDownTaskSize get() = downloadingTasks

    /**
     * download and save both go through enqueueTask, saveAll through addTasks, and both delete
     * functions through deleteTasks.
     */
    fun download(task: DBDownVideo, isAutoStart: Boolean) = enqueueTask(task, isAutoStart)

    fun save(task: DBDownVideo, isAutoStart: Boolean) = enqueueTask(task, isAutoStart)

    fun saveAll(tasks: List<DBDownVideo>, isAutoStart: Boolean) = addTasks(tasks, isAutoStart)

    fun deleteDownVideo(result: List<DBDownVideo>) = deleteTasks(result)

    fun deleteVideos(result: List<DBDownVideo>) = deleteTasks(result)

    /* 待执行的任务  */
    val waitingTasks = LinkedList<DBDownVideo>()

    /* 正在执行的任务 会是 1  */
    val downloadingTasks = LinkedList<DBDownVideo>()

    // Segments whose download has finished in the current m3u8 run, per task.
    private val doneSegments = java.util.IdentityHashMap<DBDownVideo, Int>()

    /**
     * Called when a task's scope ends; it drops that task from downloadingTasks by taskId so the
     * slot frees up, then auto-starts the head of the waiting queue, if there is one.
     */
    fun startNextTask(task: DBDownVideo) {
        val output = downloadingTasks.firstOrNull { it.taskId == task.taskId }
        output?.let {
            downloadingTasks.remove(it)
        }
        LogCat.c( "等待中的任务个数：" + waitingTasks.size)
        val nextTask = waitingTasks.poll()
        if (nextTask != null) {
            enqueueTask(nextTask, true)
        }
    }

    //多线程下载
    fun downloadSegment(
        scope: CoroutineScope,
        task: DBDownVideo,
        playlist: M3U8Playlist,
        header: Map<String, String>
    ) {
        // State 0 is set again each time a chain claims a segment.
        task.downState = 0
        // A chain stops once every segment index has been claimed.
        if (task.currentCount >= task.totalCount) {
            return
        }
        // The segment at the current count is taken here, and the increment under the task's lock
        // moves later claims to the next index.
        val segment = playlist.segments[task.currentCount.toInt()]
        val path = joinPath(task.savePath, segment.indexName)
        val file = File(path)
        synchronized(task) {
            task.currentCount++
        }
        // Each segment runs in its own coroutine inside the task's scope, so cancelling task.job
        // stops every chain.
        scope.launch {
            // The local playlist's EXT-X-MAP names the init section beside the segments.
            val init = joinPath(task.savePath, segment.initSegmentName)
            // The init section is fetched only when missing, and so are segments below, so a rerun
            // in the same folder reuses files already on disk.
            if (segment.hasInit && !File(init).exists()) {
                b { Get<File>(segment.initSegmentUri) { header.forEach { (key, value) -> k(key, value) }; h(init) }.await() }
            }
            if (!file.exists()) {
                b {
                    val url = segment.url
                    Get<File>(url) {
                        for ((key, value) in header.entries) {
                            k(key, value)
                        }
                        h(path)
                    }.await()
                }
            }
            // Counts finished segments, while currentCount counts claimed ones; only this count
            // tells when the last download has really ended.
            val done = synchronized(task) {
                val n = (doneSegments[task] ?: 0) + 1
                doneSegments[task] = n
                n
            }
            // Progress comes from claimed segments, e.g. 30 of 120 gives 25.
            val progress = ((task.currentCount * 1.0f * 100) / task.totalCount).toInt()
            if (task.currentCount < task.totalCount) {
                // Progress is only raised, so chains finishing out of order never move it back,
                // and the store is only written on a change.
                if (task.progress < progress) {
                    task.progress = progress
                    updateTask(task)
                }
                // The chain continues by claiming the next index, so about threadCount segments
                // are in flight at once.
                downloadSegment(scope, task, playlist, header)
            } else {
                // With 10 segments, every coroutine that finishes after the last claim lands here,
                // but only the one that brings done to 10 writes the playlist.
                if (done == playlist.segments.size) {
                    synchronized(task) { doneSegments.remove(task) }
                    // The local playlist is named after seriesPos and written only after every
                    // segment has finished downloading. Then the task is marked finished with state 7,
                    // or failed with state 5 when the playlist could not be written.
                    task.localUrl = joinPath(task.savePath, "${task.seriesPos}.m3u8")
                    task.downState = if (M3U8Utils.writeM3u8File(task.localUrl, playlist)) 7 else 5
                    task.progress = 100
                    updateTask(task)
                    LogCat.c( "下载完成：${task.title}--${task.seriesName}")
                }

            }
        }
    }

    //选中 下载
    fun addTasks(tasks: List<DBDownVideo>, isAutoStart: Boolean) {
        // Tasks whose taskId is already in allTasks are dropped; only new ones are stored and
        // added.
        val newTask = ArrayList<DBDownVideo>()
        // 判断是否有重复的任务
        tasks.forEach {
            if (!allTasks.any { task -> task.taskId == it.taskId }) {
                newTask.add(it)
            }
        }
        // 有新任务 加到总数据
        if (newTask.isNotEmpty()) {
            val box = LocalDataStore.boxStore!!.boxFor(DBDownVideo::class.java)
            box.put(newTask)
            allTasks.addAll(newTask)
        }
        // Every known task not in state 7 or 4 is re-enqueued, not just the new ones; enqueueTask
        // skips the one that is running.
        allTasks.forEach {
            if (it.downState != 7 && it.downState != 4) {
                enqueueTask(it, isAutoStart)
            }
        }
    }

    //删除选中的任务项
    fun deleteTasks(result: List<DBDownVideo>) {
        // The job is cancelled first, so downloadVideo's finally sees a cancellation and moves to
        // the next task; the task is then taken out of every list and shown as state 6.
        result.forEach {
            it.job?.cancel()
            it.checked = false
            it.showCheck = false
            it.progress = 0
            it.downState = 6
            if (waitingTasks.contains(it)) {
                LogCat.c( "移除等待中任务")
                waitingTasks.remove(it)
            }
            if (downloadingTasks.contains(it)) {
                LogCat.c( "移除下载中任务")
                downloadingTasks.remove(it)
            }
            if (allTasks.contains(it)) {
                LogCat.c( "移除总数据")
                allTasks.remove(it)
            }
            // LiveData must be set on the main thread, while this loop may run elsewhere.
            Handler(Looper.getMainLooper()).post { taskLiveData.value = it }
            // Disk and database cleanup run on a separate thread: the folder first, then each
            // series' parse rows, the series rows, and last the task row by id.
            BlockThread {
                if (FileScanner.deleteDirectory(it.savePath)) {
                    LogCat.c( "删除----${it.title}")
                }
                it.dbSourceList.forEach { series ->
                    LocalDataStore.boxStore!!.boxFor(DBParse::class.java).remove(series.dbParseList)
                }
                LocalDataStore.boxStore!!.boxFor(DBSeries::class.java).remove(it.dbSourceList)
                LocalDataStore.boxStore!!.boxFor(DBDownVideo::class.java).remove(it.id)
                LogCat.c( "正在删除下载的数据库：${it.title}-${it.seriesName}")
            }.start()
        }
    }

    //加入任务
    fun enqueueTask(mTask: DBDownVideo, isAutoStart: Boolean) {
        LogCat.c( "加入等待----$mTask---$isAutoStart")
        // A task that is downloading now is not queued again behind itself (全部下载 re-adds it).
        if (downloadingTasks.any { it.taskId == mTask.taskId }) return
        if (isAutoStart) {
            // Called whenever auto-start is requested, even if the task then has to wait.
            DownloadStarter.startDownload(App.getContext(), mTask.title, mTask.seriesName)
        }
        // Any earlier waiting entry with the same taskId is removed, so the task is either started
        // or put at the back of the queue, never listed twice.
        val output = waitingTasks.firstOrNull { it.taskId == mTask.taskId }
        output?.let {
            waitingTasks.remove(it)
        }
        LogCat.c( "下载：${downloadingTasks.size}")
        // A task starts at once only when nothing is downloading and auto-start is on; otherwise
        // it waits in state 2, even if the queue is idle.
        if (downloadingTasks.size < 1 && isAutoStart) {
            mTask.downState = 0
            updateTask(mTask)
            LogCat.c( "加入等待--开始下载：${mTask.title}--${mTask.seriesName}")
            downloadingTasks.add(mTask)
            downloadVideo(mTask)
        } else {
            LogCat.c( "加入等待：${mTask.title}-${mTask.seriesName}")
            // 否则就等待
            mTask.downState = 2
            updateTask(mTask)
            waitingTasks.offer(mTask)
        }
    }

    //下载MP4
    fun downMp4(scope: CoroutineScope, task: DBDownVideo, sniffBean: SniffBean) {
        scope.launch {
            LogCat.c( "下载mp4：${task.title}--${task.seriesName}-${sniffBean.url}")
            try {
                // The file is written as seriesPos.mp4 inside the task folder, next to where m3u8
                // tasks put their playlist.
                val response = Get<File>(sniffBean.url) {
                    h(joinPath(task.savePath, "${task.seriesPos}.mp4"))
                    a(object : k6.a_2() {
                        override fun a(p: g6.a_2) {
                            launch {
                                //主线程
                                task.downState = 0
                                task.progress = p.a()
                                updateTask(task)
                            }
                        }
                    })
                }.await()
                // On success the scope completes with state 7, which makes the finally block start
                // the next task.
                task.downState = 7
                task.localUrl = response.absolutePath
                updateTask(task)
            } catch (e: Exception) {
                // A pause or delete cancels the scope: that is no failure to retry.
                if (e is CancellationException) throw e
                LogCat.c( "MP4下载失败：${e.message}")
                task.downState = 5
                updateTask(task)
                downloadVideo(task)
            }
        }
    }

    //下载m3u8
    fun downM3u8(scope: CoroutineScope, task: DBDownVideo, sniffBean: SniffBean) {
        scope.launch {
            LogCat.c( "下载m3u8：${task.title}--${task.seriesName}-${sniffBean.url}")
            val playlist = b {
                M3U8Utils.parseNetworkM3u8Info(sniffBean, 0, sniffBean.header)
            }
            // A playlist with no segments counts as a failed candidate and moves on to the next
            // one.
            task.totalCount = playlist.tsCount.toLong()
            if (task.totalCount == 0.toLong()) {
                downloadVideo(task)
            } else {
                task.downState = 0
                // The finished count is reset before the chains start; with threadCount 3, the
                // first three chains claim segments 0, 1 and 2.
                synchronized(task) { doneSegments[task] = 0 }
                for (i in 0 until threadCount) {
                    downloadSegment(scope, task, playlist, sniffBean.header)
                }
            }
        }
    }

    //开始下载
    fun downloadVideo(task: DBDownVideo) {
        // Each call builds a fresh scope for one candidate; it is stored in task.job at the end so
        // that delete can cancel it.
        val scope = com.drake.net.utils.scope {
            // The folder is named after the task id under the download path, is created once, and
            // is then reused by every retry.
            if (task.savePath.isEmpty()) {
                val file = File(Play.downloadPath + "/${task.id}")
                if (!file.exists()) file.mkdirs()
                task.savePath = file.absolutePath
            }
            // Counters are reset on every attempt, so progress starts again from 0 for each
            // candidate.
            task.progress = 0
            task.currentCount = 0
            task.totalCount = 0
            task.downState = 1
            LogCat.c( "开始下载：${task.title}--${task.seriesName}--${task.sourceIndex}--${task.dbSourceList.size}--${task.parseIndex}")
            // Once every source has been tried, the task fails and both indices go back to 0, so a
            // later restart begins at the first source.
            if (task.sourceIndex >= task.dbSourceList.size) {
                //源用完 下载失败
                task.downState = 5
                task.sourceIndex = 0
                task.parseIndex = 0
                updateTask(task)
                task.job?.cancel()
                LogCat.c( "源用完,下载失败：${task.title}--${task.seriesName}")
                return@scope
            }
            val series = task.dbSourceList[task.sourceIndex]
            // For api sources, the timestamp and URL are encrypted, URL-encoded and appended to
            // the api address; sourceIndex is advanced first, so any failure moves on to the next
            // source.
            if (series.m3u8api != null) {
                // api m3u8 获取
                val sj = M3u8Data(series.timestamp ?: 0L, series.seriesUrl)
                val json = Gson().toJson(sj)
                App.getContext()
                val key = CryptoUtils.encryptAes(json, Api.jKey2)
                val s = series.m3u8api + URLEncoder.encode(
                    key,
                    StandardCharsets.UTF_8.toString()
                ) + "&version=199&clientname=baitiane"
                val sniffBean = with(LocalProxyManager) { s.buildSniffBean() }
                sniffBean.header["Referer"] = series.referer
                task.parseIndex = 0
                task.sourceIndex++
                if (sniffBean.url.isNotEmpty()) {
                    if (sniffBean.isM3u8) {
                        downM3u8(this, task, sniffBean)
                    } else {
                        downMp4(this, task, sniffBean)
                    }
                } else {
                    // An empty resolved URL skips straight to the next source.
                    downloadVideo(task)
                }
                return@scope
            }
            // Sources with no parse lines, or whose URL contains either listed host, are
            // downloaded straight from seriesUrl.
            if (series.dbParseList.isEmpty() || series.seriesUrl.contains("hxmp4.com") || series.seriesUrl.contains("hxm3u8.com")) {
                task.parseIndex = series.dbParseList.size
                val sniffBean = with(LocalProxyManager) { series.seriesUrl.buildSniffBean() }
                // 所有线路没有 走默认解析
                sniffBean.header["Referer"] = series.referer
                task.parseIndex = 0
                task.sourceIndex++
                if (sniffBean.url.isNotEmpty()) {
                    if (sniffBean.isM3u8) {
                        downM3u8(this, task, sniffBean)
                    } else {
                        downMp4(this, task, sniffBean)
                    }
                } else {
                    downloadVideo(task)
                }
                return@scope
            }
            // When every parse line of this source has been tried, the next source starts from its
            // first line.
            if (task.parseIndex >= series.dbParseList.size) {
                task.parseIndex = 0
                task.sourceIndex++
                // 线路用完 换源播放
                LogCat.c( "换源：${task.title}--${task.seriesName}")
                downloadVideo(task)
                return@scope
            }
            val parse = series.dbParseList[task.parseIndex]
            // The index is advanced before the request, so a failure or a missing field retries
            // with the next line.
            task.parseIndex++
            // 获取带有header的 接口
            val headers: MutableList<Parse.Header> = ArrayList()
            // Headers come from the Api.ApiList entry whose play_key contains this key; if any are
            // found, they replace the default User-Agent choice below.
            val playKey = parse.play_key
            if (playKey != null) {
                Api.ApiList.find { it.play_key.contains(playKey) }
                    ?.let {
                        headers.addAll(it.apiheaders)
                    }
            }
            val s = parse.parse_url + series.seriesUrl
            // The parse request is parse_url followed by seriesUrl; when no headers are set, a
            // User-Agent is chosen by which marker the series URL contains.
            val body = Get<String>(s) {
                if (headers.isNotEmpty()) {
                    headers.forEach {
                        b(it.name, it.value)
                    }
                } else {
                    if (series.seriesUrl.contains("mgtv")) {
                        k("User-Agent",
                            "Dalvik/2.1.0 (Linux; U; Android 7.1.2; SM-N976N Build/QP1A.190711.020)")
                    } else if (series.seriesUrl.contains("bilibili")) {
                        k("User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36")
                        k("Referer", "https://www.bilibili.com/")
                    } else {
                        k("User-Agent",
                            "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/107.0.0.0")
                    }
                }
            }.await()
            // The body must be JSON; for these two play_keys, the data field is AES-decrypted with
            // the same key and replaces the object.
            var jsonObject = JSONObject(body)
            if (parse.play_key == "livetv" || parse.play_key == "wj") {
                App.getContext()
                val jsonObject2 = CryptoUtils.decryptAes(
                    jsonObject.getString("data"), Api.jKey2)
                jsonObject = JSONObject(jsonObject2)
            }
            // parseIndex has already advanced, so a response without play_prop moves on
            // to the next parse line.
            if (!jsonObject.has(parse.play_prop)) {
                LogCat.c("换线路：${task.title}--${task.seriesName}")
                downloadVideo(task)
                return@scope
            }
            // 判断是否是 m3u8
            val sniffBean = SniffBean()
            sniffBean.url = jsonObject.getString(parse.play_prop)
            // A type field decides the format when present; for example, type "mp4" with URL
            // "a/b.m3u8?t=1" still counts as m3u8, because the part before "?" ends in ".m3u8".
            val isM3U8 = if (jsonObject.has("type")) {
                val type = jsonObject.getString("type").lowercase()
                type == "hls" || type == "m3u8" || sniffBean.url.lowercase().run {
                    endsWith(".m3u8") || this.split("?")[0].endsWith(".m3u8")
                }
            } else {
                with(LocalProxyManager) { sniffBean.url.buildSniffBean() }.isM3u8
            }
            sniffBean.isM3u8 = isM3U8
            // With redirect set to 1, the URL is requested with the same headers, and a 302
            // Location header replaces it; any other status keeps it unchanged.
            if (parse.redirect == 1) {
                val response = Get<Response>(sniffBean.url) {
                    if (headers.isNotEmpty()) {
                        headers.forEach {
                            b(it.name, it.value)
                        }
                    } else {
                        if (series.seriesUrl.contains("mgtv")) {
                            k("User-Agent",
                                "Dalvik/2.1.0 (Linux; U; Android 7.1.2; SM-N976N Build/QP1A.190711.020)")
                        } else if (series.seriesUrl.contains("bilibili")) {
                            k("User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36")
                            k("Referer", "https://www.bilibili.com/")
                        } else {
                            k("User-Agent",
                                "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/107.0.0.0")
                        }
                    }
                }.await()
                if (response.code == 302) {
                    val header = response.headers["location"]
                    if (header != null) {
                        sniffBean.url = header
                    }
                }
                LogCat.c("重定向：$sniffBean")
            }
            LogCat.c("解析成功：$sniffBean")
            if (sniffBean.isM3u8) {
                downM3u8(this, task, sniffBean)
            } else {
                downMp4(this, task, sniffBean)
            }
        }
        // Runs when the scope ends; a non-null throwable means cancellation or failure, and a
        // cancellation is recognised only by the throwable's text.
        scope.finally {
            if (it != null) {
                it.toString()
                task.title
                if (it.toString().contains("JobCancellationException") || it.toString().contains("cancelled")) {
                    //任务取消
                    LogCat.c("取消下载开始下一个：$it--${task.title}")
                    startNextTask(task)
                } else {
                    // A failure wipes the counters and the folder, then retries; since the indices
                    // have already advanced, this walks through the remaining candidates until the
                    // sources run out.
                    task.downState = 5
                    task.currentCount = 0
                    task.progress = 0
                    task.totalCount = 0
                    try {
                        FileScanner.deleteDirectory(task.savePath)
                    } catch (e: Exception) {
                        LogCat.c( "清理下载目录失败：$e")
                    }
                    LogCat.c( "下载失败：$it--${task.title}")
                    downloadVideo(task)
                }
            }
            // Only a clean finish in state 7 starts the next task here; a playlist write that ends
            // in state 5 does not.
            if (task.downState == 7 && it == null) {
                //下载完成
                LogCat.c("下载完成开始下一个:${task.title}")
                startNextTask(task)
            }
        }
        task.job = scope
    }

    /**
     * Every state change goes through here: it is saved first, then posted to the main thread, so
     * it can be called from any coroutine.
     */
    fun updateTask(task: DBDownVideo) {
        LocalDataStore.saveDownVideo(task)
        Handler(Looper.getMainLooper()).post { taskLiveData.value = task }
    }


    /**
     * Plain join with "/": ("/d/5", "3.m3u8") gives "/d/5/3.m3u8", and nothing is normalised.
     */
    fun joinPath(prefix: String, suffix: String) = "${prefix}/${suffix}"

}
