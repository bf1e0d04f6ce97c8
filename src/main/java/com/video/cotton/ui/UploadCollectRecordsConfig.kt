/*
 * Body block for uploading collect records that passes the body string to config.n and sets
 * RawResponseConverter as the response converter.
 */
package com.video.cotton.ui

import app.cotton.storage.RawResponseConverter
import com.drake.net.request.BodyRequest

// 配置与转换器
private class UploadCollectRecordsConfig(private val body: String) :
    (BodyRequest) -> Unit {
        override fun invoke(config: BodyRequest) {
            config.n(body)
            config.converter = RawResponseConverter()
        }
    }
