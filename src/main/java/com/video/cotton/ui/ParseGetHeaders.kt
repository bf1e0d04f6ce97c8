/*
 * Copies each name and value pair in parse.apiheaders onto a URL request as a header, for use as
 * an init block.
 */
package com.video.cotton.ui

import com.video.cotton.bean.Parse
import com.drake.net.request.UrlRequest as GetRequest

class ParseGetHeaders(parse: Parse) : (GetRequest) -> Unit {
    private val parse: Parse = parse
    override fun invoke(getRequest: GetRequest) {
        for (apiheader in parse.apiheaders) {
            getRequest.header(apiheader.name, apiheader.value)
        }
    }
}
