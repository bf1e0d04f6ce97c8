/*
 * Sets the URL request's page parameter to "all" and attaches a ResponseConverter to parse the
 * response.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import app.util3.ResponseConverter

class RegisterByEmailCollectAwait : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        request.param("page", "all")
        request.converter = ResponseConverter()
    }

}
