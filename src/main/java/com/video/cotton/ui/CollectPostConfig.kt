/*
 * Builds a request configurator that sets the given URL and reads the response through
 * RawResponseConverter.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest as DeleteRequest
import app.cotton.storage.RawResponseConverter

private fun collectPostConfig(url: String): (DeleteRequest) -> Unit =
    {
        it.setUrl(url)
        it.converter = RawResponseConverter()
    }
