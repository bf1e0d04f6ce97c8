/*
 * Uploads local playback history in one request: entries flagged isRecord become PutRecord items,
 * the list is sent as a JSON array, and the call suspends until the reply is converted.
 */
package com.video.cotton.ui

import androidx.lifecycle.ViewModel
import com.drake.logcat.LogCat
import com.drake.net.Post
import com.google.gson.Gson
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutRecord
import com.video.cotton.model.Api
import app.util3.ResponseConverter
import kotlinx.coroutines.coroutineScope

suspend fun ViewModel.uploadPlayRecordsToServer(list: List<DBVideoData>) {
    coroutineScope {
        val putRecord = PutRecord()
        // Entries whose isRecord is false are dropped here and never reach the server.
        list.filter { it.isRecord }.forEach {
            putRecord.list.add(PutRecord.Item().apply {
                // duration and playTime are sent as text, produced by toString.
                this.play_ratio = it.duration.toString()
                this.play_time = it.playTime.toString()
                this.plot_name = it.seriesName
                this.plot_index = it.seriesIndex
                this.create_time = it.createTime
                this.vod_id = it.videoId
                this.vod_name = it.title
                this.vod_pic = it.pic
            })
        }
        val json = Gson().toJson(putRecord.list)

        val url = Api.playlogBatchAddUrl
        // Post runs on the scope opened by coroutineScope, and await suspends until the reply
        // arrives; a failure is thrown from here, so the log line below is skipped.
        Post<Empty2Bean>(url) {
            // 请求体为记录列表的 JSON 数组
            json(json)
            converter = ResponseConverter()
        }.await()
    }
    LogCat.a("播放记录上传成功: ${list.size}条")
}
