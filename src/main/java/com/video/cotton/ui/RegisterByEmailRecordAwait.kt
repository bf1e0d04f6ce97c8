/*
 * Asks for every page by setting page to "all", and parses the reply with ResponseConverter.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import app.util3.ResponseConverter

class RegisterByEmailRecordAwait : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        request.param("page", "all")
        request.converter = ResponseConverter()
    }

}
