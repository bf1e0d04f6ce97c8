/*
 * Prepares a URL request from a Parse: sets cache mode WRITE and adds every header listed in
 * parse.apiheaders.
 */
package com.video.cotton.ui

import com.drake.net.cache.CacheMode
import com.video.cotton.bean.Parse
import com.drake.net.request.UrlRequest as GetRequest

class ParseGetInit(parse: Parse) : (GetRequest) -> Unit {
    private val parse: Parse = parse
    override fun invoke(getRequest: GetRequest) {
        // Set before the headers; both steps run inside the init call of the caller.
        getRequest.cacheMode = CacheMode.WRITE
        for (apiheader in parse.apiheaders) {
            getRequest.header(apiheader.name, apiheader.value)
        }
    }
}
