/*
 * Handles a failed upload of the view model's videoData by marking it type 0 and saving it
 * locally, then stores the returned id back on it.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import app.cotton.storage.LocalDataStore

internal class SaveVideoDataFallback(private val viewModel: DetailsViewModel,) : Function2<AndroidScope, Throwable, Unit> {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        // Type 0 here contrasts with type 1, which saveVideoDataUpload sets after a successful
        // post.
        viewModel.videoData.type = 0
        LogCat.c("上传失败，保存本地成功：${viewModel.videoData}")
        viewModel.videoData.id = LocalDataStore.saveVideoData(viewModel.videoData, true)
    }

}
