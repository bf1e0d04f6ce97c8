/*
 * Posts a SaveVideoDataRequest built from this view model to the play-log endpoint. It then logs
 * the videoData, marks it type 1 and saves it locally. The id returned by the local save replaces
 * the existing id.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.Post
import com.drake.net.internal.NetDeferred
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.model.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.cotton.storage.LocalDataStore

internal suspend fun DetailsViewModel.saveVideoDataUpload(scope: CoroutineScope) {
    val url = "${Api.instance.baseUrl()}/api/Playlog/addlog"
    NetDeferred<Empty2Bean>(scope.Post<Empty2Bean>(url, null, SaveVideoDataRequest(this))).c()
    LogCat.c("上传并保存成功：${videoData}")
    videoData.type = 1
    // The id is replaced with whatever saveVideoData returns for this record.
    videoData.id = LocalDataStore.saveVideoData(videoData, true)
}
