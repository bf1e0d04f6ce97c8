/*
 * Builds a setup function for a given view model that fills a POST with the collectData fields and
 * reads the reply raw.
 */
package com.video.cotton.ui

import app.cotton.storage.RawResponseConverter
import com.drake.net.request.BodyRequest as DeleteRequest

val SaveVideoCollectRequest = { viewModel: DetailsViewModel ->
    fun(request: DeleteRequest) {
        // Values are read when the request runs, so collectData must already be filled by then.
        request.converter = RawResponseConverter()
        request.addParam("vod_id", viewModel.collectData.videoId)
        request.addParam("vod_name", viewModel.collectData.title)
        request.addParam("vod_pic", viewModel.collectData.pic)
        request.addParam("vod_blurb", viewModel.collectData.blurb)
        request.addLongParam("create_time", viewModel.collectData.createTime)
    }
}
