/*
 * Creates a new RegexFilter per call, for DanmuView's lazy regex filter.
 */
package com.core.video.videocontroller.component

import filter.RegexFilter

internal object RegexFilterFactory : () -> RegexFilter {
    override fun invoke(): RegexFilter = RegexFilter()
}
