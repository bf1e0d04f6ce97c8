/*
 * Turns local favourite records into upload items, serialises them as one JSON array and posts
 * them in a single request, suspending until the server replies.
 */
package com.video.cotton.ui

import androidx.lifecycle.ViewModel
import com.drake.logcat.LogCat
import com.drake.net.Post
import com.google.gson.Gson
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutCollect
import com.video.cotton.model.Api
import app.util3.ResponseConverter
import kotlinx.coroutines.coroutineScope

suspend fun ViewModel.uploadCollectRecordsToServer(list: List<DBCollectData>) {
    coroutineScope {
        val putCollect = PutCollect()
        list.forEach {
            putCollect.list.add(PutCollect.Item().apply {
                this.create_time = it.createTime
                this.vod_id = it.videoId
                this.vod_name = it.title
                this.vod_blurb = it.blurb
                this.vod_pic = it.pic
            })
        }
        // Only the item list is serialised, not the PutCollect wrapper, so the body is a bare
        // array; an empty input still sends "[]".
        val json = Gson().toJson(putCollect.list)

        val url = Api.collectlogBatchAddUrl
        Post<Empty2Bean>(url) {
            // 请求体为记录列表的 JSON 数组
            json(json)
            converter = ResponseConverter()
        }.await()
    }
    // Reached only after await returns, because a failed request throws out of coroutineScope and
    // skips this line.
    LogCat.a("收藏记录上传成功: ${list.size}条")
}
