/*
 * Builds a setup function for a given view model that fills a POST with the current videoData
 * playback fields and reads the reply raw.
 */
package com.video.cotton.ui

import app.cotton.storage.RawResponseConverter
import com.drake.net.request.BodyRequest as DeleteRequest

val SaveVideoDataRequest = { viewModel: DetailsViewModel ->
    fun(request: DeleteRequest) {
        request.converter = RawResponseConverter()
        request.addParam("vod_id", viewModel.videoData.videoId)
        request.addParam("vod_name", viewModel.videoData.title)
        request.addParam("vod_pic", viewModel.videoData.pic)
        // Duration and play time are sent as strings, while series index and create time go
        // through addLongParam, with the index widened from Int to Long.
        request.addParam("play_ratio", viewModel.videoData.duration.toString())
        request.addParam("play_time", viewModel.videoData.playTime.toString())
        request.addParam("plot_name", viewModel.videoData.seriesName)
        request.addLongParam("plot_index", viewModel.videoData.seriesIndex.toLong())
        request.addLongParam("create_time", viewModel.videoData.createTime)
    }
}
