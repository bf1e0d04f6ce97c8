package com.video.cotton.fragment

import com.drake.net.cache.CacheMode
import com.video.cotton.model.Api
import com.drake.net.request.UrlRequest
import util.HashUtils.hash as md5

/**
 * Configures the cached details request for the given video id.
 */
internal class DetailsAwaitRequest(private val id: String) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.g(CacheMode.REQUEST_THEN_READ)
        // The cache key joins the detail URL and id, so each video is cached separately.
        request.setCacheKey(md5(Api.detailUrl + "-" + id))
        request.d("id", id)
    }
}
