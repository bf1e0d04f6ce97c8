/*
 * Filters stored video entries down to play records, maps each to an upload item and posts them
 * all as one JSON array, suspending until the reply.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.Post
import com.google.gson.Gson
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutRecord
import com.video.cotton.model.Api
import app.util3.ResponseConverter as BeanConverter
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.uploadPlayRecords(
    records: List<DBVideoData>, viewModel: LoginRegisterViewModel
) {
    // Only entries flagged as play records are uploaded
    var records2 = ArrayList<DBVideoData>()
    // If no entry is flagged, a request is still sent, with an empty array as its body.
    for (record in records) {
        if (record.isRecord) {
            records2.add(record)
        }
    }
    val playPutData = PutRecord()
    for (record in records2) {
        val item = PutRecord.Item();
        // The numeric duration and play time are sent as strings, and play_ratio takes the
        // duration value.
        item.play_ratio = (record.duration).toString();
        item.play_time = (record.playTime).toString();
        item.plot_name = record.seriesName;
        item.plot_index = record.seriesIndex;
        item.create_time = record.createTime;
        item.vod_id = record.videoId;
        item.vod_name = record.title;
        item.vod_pic = record.pic;
        playPutData.list.add(item)
    }
    val json = Gson().toJson(playPutData.list)
    Post<Empty2Bean>(Api.instance.playlogBatchAddUrl) {
        json(json)
        converter = BeanConverter()
    }.await()
    // The logged count is the whole input size, so entries skipped by the filter are counted too.
    LogCat.a("播放记录上传成功: ${records.size}条")
}
