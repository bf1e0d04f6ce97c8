/*
 * Sets up a body request to use RawResponseConverter and send the collected video's id as vod_id.
 */
package com.video.cotton.ui

import app.cotton.storage.RawResponseConverter
import com.drake.net.request.BodyRequest as DeleteRequest

class DelVideoCollectInit(model:DetailsViewModel) : (DeleteRequest) -> Unit {
    val model=model
    override fun invoke(it:DeleteRequest) {
        it.converter = RawResponseConverter()
        // videoId is read when invoke runs, not when this object is built.
        it.param("vod_id", model.collectData.videoId)
    }
}
