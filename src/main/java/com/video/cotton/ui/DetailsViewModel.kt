package com.video.cotton.ui

import app.cotton.storage.RawResponseConverter
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import com.core.video.bean.SniffBean
import com.core.video.cache.LocalProxyManager
import com.core.video.videocontroller.StandardVideoController
import com.drake.logcat.LogCat
import com.drake.net.Post
import com.drake.net.utils.SuspendKt
import com.drake.net.utils.b
import com.drake.tooltip.ToastKt
import com.google.gson.Gson
import com.video.cotton.App
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.DBParse
import com.video.cotton.bean.DBSeries
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.Detail
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.M3u8Data
import com.video.cotton.model.Api
import com.video.cotton.model.DownLoadUtils
import com.ybioqcn.nkg.R
import app.cotton.storage.LocalDataStore
import app.util4.AppUtils
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class DetailsViewModel(application: Application) : AndroidViewModel(application) {

    fun playNextSeries(index: Int = -1, function: ((Boolean) -> Unit)? = null) {
        val nextSeries = detail.nextSeries(index)
        // The callback gets the result before loading starts.
        function?.invoke(nextSeries)
        if (nextSeries) {
            videoData.run {
                // Reset the resume position so the new series starts from the beginning.
                playTime = 0
                duration = 0
                seriesIndex = detail.seriesIndex
                seriesName = detail.seriesName
            }
            val curSeries = detail.curSeries
            loadPlayUrl(curSeries.play_url, curSeries.m3u8api, curSeries.timestamp, 0)
        }
    }

    val showDanMu by lazy { MutableLiveData<Boolean>() }
    val showDanMu2 by lazy { MutableLiveData<Boolean>() }
    val sendDanMu by lazy { MutableLiveData<String>() }

    val changeVideo by lazy { MutableLiveData<Int>() }

    val playUrl by lazy { MutableLiveData<SniffBean>() }
    val changeData by lazy { MutableLiveData<Int>() }//2=播放失败
    val detailsData by lazy { MutableLiveData<Detail>() }
    var videoControllerRef: WeakReference<StandardVideoController>? = null


    var videoData = DBVideoData()
    var collectData = DBCollectData()
    var detail = Detail()



    val selectSeries by lazy { MutableLiveData<Pair<Int, Int>>() }

    //保存收藏
    fun saveVideoCollect() {
        if (videoData.videoId.isEmpty() || videoData.title.isEmpty()) {
            ToastKt.b("视频加载中...")
            return
        }
        collectData.createTime = System.currentTimeMillis()
        if (Api.token.isNotEmpty()) {
            b.a {
                Post<Empty2Bean>(Api.baseUrl + "/api/Collectlog/addlog") {
                    json(Gson().toJson(collectData))
                    converter = RawResponseConverter()
                }.await()
                // type 1 is stored only after the server accepts the request; a failure falls back
                // to type 0.
                collectData.type = 1
                collectData.id = LocalDataStore.saveCollectData(collectData, false)
            }.apply {
                catch {
                    collectData.type = 0
                    collectData.id = LocalDataStore.saveCollectData(collectData, true)
                }
            }.e {
            }
        } else {
            collectData.type = 0
            collectData.id = LocalDataStore.saveCollectData(collectData, true)
            ToastKt.b("收藏成功")
        }
    }

    //添加下载
    suspend fun addDownload(seriesPos: Int, playerIndex: Int) {
        val createDownVideo = createDownVideo(seriesPos, playerIndex) ?: return
        LogCat.c("图片：" + createDownVideo.pic)
        detail.players.forEach { player ->
            if (seriesPos < player.datas.size) {
                val data = player.datas[seriesPos]
                data.downImgId = R.mipmap.down
            }
        }
        SuspendKt.c {
            DownLoadUtils.addTasks(mutableListOf(createDownVideo), true)
        }
    }

    //解析视频
    fun loadPlayUrl(playUrl: String, m3u8Api: String?, timestamp: Long, state: Int) {
        // The state is posted before loading: 0 for the next series, 1 for a source change.
        changeData.postValue(state)
        val video = LocalDataStore.findDownVideo(detail.id.toString(), detail.seriesIndex)
        val localUrl = (video ?: DBDownVideo()).localUrl
        // A downloaded copy of this series is preferred over the network URL.
        val bean = with(LocalProxyManager) { (if (localUrl.isEmpty()) playUrl else localUrl).buildSniffBean() }
        if (m3u8Api != null) {
            // The timestamp and original playUrl are AES-encrypted with Api.jKey2 and URL-encoded
            // so the result can be appended as a query value.
            val jsonStr = Gson().toJson(M3u8Data(timestamp,playUrl))
            App.instance
            val content = AppUtils.encryptAes(jsonStr, Api.jKey2)

            // bean.url is replaced here, so the local copy chosen above does not apply on this
            // path.
            bean.url = m3u8Api + URLEncoder.encode(content, StandardCharsets.UTF_8.toString())+"&version=199&clientname=YOUR_CLIENT_NAME"
            bean.header["Referer"] = detail.curPlayer.referer
            bean.type = detail.curPlayer.player_kernel
            this.playUrl.postValue(bean)
        } else {
            bean.header["Referer"] = detail.curPlayer.referer
            bean.isLive = detail.curPlayer.key.contains("livetv")
            bean.type = detail.curPlayer.player_kernel
            if (bean.url.isNotEmpty()) {
                // Only http URLs outside these hosts go through parsing, and only when the player
                // has parse entries; other non-empty URLs play as built.
                if (
                    bean.url.startsWith("http") && (!bean.url.contains("hxmp4.com"))
                    && (!bean.url.contains("hxm3u8.com")) && (!bean.url.contains("hxvods.com"))
                    && detail.curPlayer.parseList.isNotEmpty()
                )
                    parseUrl(playUrl, detail.curPlayer.player_kernel)
                else
                    this.playUrl.postValue(bean)
            } else {
                parseUrl(playUrl, detail.curPlayer.player_kernel)
            }
        }
    }

    //换源逻辑
    fun changeSource(sourceIndex: Int, parseIndex: Int) {
        detail.run {
            // Deselect the old parse before the indices move, or it would stay marked.
            curParse?.selectParse = false
            if (sourceIndex >= 0) this.sourceIndex = sourceIndex
            if (parseIndex < 0) {
                // A negative parseIndex means the current parse failed: try the next parse, then
                // the next source from its first parse, and post 2 once sources run out.
                this.parseIndex += 1
                if (!hasParse) {
                    this.parseIndex = 0
                    this.sourceIndex += 1
                    if (!hasSource) {
                        changeData.postValue(2)
                        return
                    }
                }
            } else {
                this.parseIndex = parseIndex
            }
            if (hasSource) {
                LogCat.c("hasSource:${hasSource}-换源-${this.sourceIndex}--${curSeries}")
                loadPlayUrl(curSeries.play_url, curSeries.m3u8api, curSeries.timestamp, 1)
            } else {
                changeData.postValue(2)
                ToastKt.b("全部解析失败，请反馈")
            }
        }
    }

    //生成下载任务，没有可下载的剧集时返回null
    fun createDownVideo(seriesPos: Int, playerIndex: Int): DBDownVideo? {
        val video = DBDownVideo()
        video.videoId = detail.id.toString()
        // taskId is videoId and position, e.g. video 123 at position 4 gives "123-4";
        // removeDownload looks tasks up by the same format.
        video.taskId = video.videoId + "-" + seriesPos
        video.title = detail.title
        // Relative paths get the image host, e.g. "a.jpg" becomes imageHost + "/a.jpg".
        video.pic = if (detail.pic.startsWith("http")) detail.pic else Api.instance.getHost() + "/" + detail.pic
        video.isShort = detail.isShort
        video.seriesPos = seriesPos
        var hasSeries = false
        detail.players.forEachIndexed { index, player ->
            if ((playerIndex < 0 || index == playerIndex) && seriesPos < player.datas.size) {
                val data = player.datas[seriesPos]
                if (video.seriesName.isEmpty()) {
                    video.seriesName = data.text
                }
                val series = DBSeries(
                    seriesUrl = data.play_url,
                    referer = player.referer,
                    m3u8api = data.m3u8api,
                    timestamp = data.timestamp,
                    player_kernel = player.player_kernel
                )
                player.parseList.forEach { parse ->
                    series.dbParseList.add(
                        DBParse(
                            parse_url = parse.url,
                            play_prop = parse.play_prop,
                            redirect = parse.is_redirect,
                            play_key = parse.play_key
                        )
                    )
                }
                video.dbSourceList.add(series)
                hasSeries = true
            }
        }
        // null when no player has this position.
        return if (hasSeries) video else null
    }

    //解析地址
    fun parseUrl(url: String, kernel: String?) {
        LogCat.c("解析1：$url--${detail.sourceIndex}--${detail.parseIndex}--${detail.curPlayer.parseList}")
        if (detail.curPlayer.parseList.isEmpty()) {
            val bean = if (detail.isLive) {
                SniffBean().apply {
                    this.url = url
                    this.isM3u8 = true
                }
            } else {
                with(LocalProxyManager) { url.buildSniffBean() }
            }
            bean.type = kernel ?: bean.type
            playUrl.postValue(bean)
        } else {
            val parse = detail.curParse
            if (parse != null) {
                scopeNetLife {
                    parse.selectParse = true
                    val bean = with(LocalProxyManager) { (parse.url + url).buildSniffBean() }
                    bean.type = kernel ?: bean.type
                    playUrl.postValue(bean)
                }.catch { changeSource(-1, -1) }
            } else {
                // With no current parse, skip to the next source at parse 0.
                detail.sourceIndex = detail.sourceIndex + 1
                changeSource(detail.sourceIndex, 0)
            }
        }
    }

    //下载
    suspend fun addAllDownload(playerIndex: Int, function: () -> Unit) {
        var playerIndex1 = playerIndex
            val players = detail.players
            if (players.isEmpty()) {
                function()
                return
            }
            // An out-of-range index becomes -1: positions come from the first player, but each
            // task collects sources from all players.
            if (playerIndex1 < 0 || playerIndex1 >= players.size) playerIndex1 = -1
            val player = if (playerIndex1 >= 0) players[playerIndex1] else players.first()
            val addDownloadList = mutableListOf<DBDownVideo>()
            val indexList = mutableListOf<Int>()
            player.datas.forEachIndexed { index, data ->
                if (data.downImgId < 0) {
                    indexList.add(index)
                }
            }
            if (indexList.isEmpty()) {
                function()
                return
            }
            SuspendKt.c {
                indexList.forEach {
                    val data = player.datas[it]
                    data.downImgId = R.mipmap.down
                }
            }
            SuspendKt.b {
                indexList.forEach { index ->
                    val createDownVideo = createDownVideo(index, playerIndex1)
                    if (createDownVideo != null) {
                        addDownloadList.add(createDownVideo)
                    }
                }
            }
            if (addDownloadList.isNotEmpty()) {
                SuspendKt.c {
                    DownLoadUtils.addTasks(addDownloadList, true)
                }
            }
            // function is called on every exit path, including when nothing is queued.
            function()
    }

    //删除下载
    fun removeDownload(index: Int) {
        detail.players.forEach {
            if (it.datas.size > index) {
                val data = it.datas[index]
                data.downImgId = -1
            }
        }
        DownLoadUtils.allTasks.firstOrNull {
            it.taskId == detail.id.toString() + "-" + index
        }?.let {
            DownLoadUtils.deleteTasks(mutableListOf(it))
        }
    }

    //取消收藏
    fun delVideoCollect() {
        if (videoData.videoId.isEmpty() || videoData.title.isEmpty()) {
            ToastKt.b("视频加载中...")
            return
        }
        fun deleteLocalCollect() {
            // An id above zero means the collection was saved locally before.
            if (collectData.id > 0) {
                LocalDataStore.removeCollectData(collectData)
                ToastKt.b("取消成功")
            }
        }
        // The server is asked to delete only when logged in and the entry is not marked "未同步" or
        // "未登录".
        if (Api.token.isNotEmpty() && (videoData.getTypeName() != "未同步" && videoData.getTypeName() != "未登录")) {
            scopeLife {
                Post<Empty2Bean>(Api.deleteCollectUrl) {
                    json(Gson().toJson(collectData))
                }.await()
            }.apply { finally { deleteLocalCollect() } }
        } else {
            deleteLocalCollect()
        }
    }
}
