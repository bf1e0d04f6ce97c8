package com.video.cotton.fragment

import com.drake.net.request.UrlRequest
import app.cotton.storage.FallbackResponseConverter

/**
 * Configures the GET request for fetching a shared video.
 */
internal class ShareVideoRequestConfig(
    private val fragment: DetailsFragment
) : (UrlRequest) -> Unit {

    /**
     * videoId is read from the fragment's arguments when the request is built, not when this
     * object is created.
     */
    override fun invoke(request: UrlRequest) {
        request.converter = FallbackResponseConverter()
        request.param("vod_id", fragment.videoId)
    }
}
