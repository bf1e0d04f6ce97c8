/*
 * Converts locally stored favourite records into upload items, serializes them as one JSON array
 * and posts it in a single request, suspending until the server replies.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.Post
import com.google.gson.Gson
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutCollect
import com.video.cotton.model.Api
import app.util3.ResponseConverter as BeanConverter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.uploadCollectRecords(
    records: List<DBCollectData>,
    viewModel: LoginRegisterViewModel
) {
    val collectPutData = PutCollect()
    for (record in records) {
        val item = PutCollect.Item();
        item.create_time = record.createTime;
        item.vod_id = record.videoId;
        item.vod_name = record.title;
        item.vod_blurb = record.blurb;
        item.vod_pic = record.pic;
        collectPutData.list.add(item)
    }
    // Only the item list is serialized, not the PutCollect wrapper, so the request body is a bare
    // JSON array.
    val json = Gson().toJson(collectPutData.list)
    Post<Empty2Bean>(Api.instance.collectlogBatchAddUrl) {
        json(json)
        converter = BeanConverter()
    }.await()
    // This line is reached only after await returns, and the logged count is the input list size.
    LogCat.a("收藏记录上传成功: ${records.size}条")
}
