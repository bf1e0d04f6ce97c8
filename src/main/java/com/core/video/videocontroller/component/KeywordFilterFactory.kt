/*
 * Creates a new KeywordFilter per call, for DanmuView's lazy keyword filter.
 */
package com.core.video.videocontroller.component

import filter.KeywordFilter

internal object KeywordFilterFactory : () -> KeywordFilter {
    override fun invoke(): KeywordFilter = KeywordFilter()
}
