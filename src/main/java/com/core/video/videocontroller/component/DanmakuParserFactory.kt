/*
 * Creates a new DanmakuParser on every call, for DanmuView's lazy parser property.
 */
package com.core.video.videocontroller.component

import loading.DanmakuParser

internal object DanmakuParserFactory : () -> DanmakuParser {
    override fun invoke(): DanmakuParser = DanmakuParser()
}
