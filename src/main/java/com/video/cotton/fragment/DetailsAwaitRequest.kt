package com.video.cotton.fragment

import a.a_2
import com.drake.net.cache.CacheMode
import com.video.cotton.model.Api
import m6.e_2

/**
 * Configures the cached details request for the given video id.
 */
internal class DetailsAwaitRequest(private val id: String) : (e_2) -> Unit {
    override fun invoke(request: e_2) {
        request.g(CacheMode.REQUEST_THEN_READ)
        // The cache key joins the detail URL and id, so each video is cached separately.
        request.f(a_2.u(Api.detailUrl + "-" + id))
        request.d("id", id)
    }
}
