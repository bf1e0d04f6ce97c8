package com.video.cotton.ui.novel.read

import com.drake.logcat.LogCat
import com.drake.tooltip.b

/**
 * Logs the error, reports failure with next(true) and shows a short message.
 */
internal inline fun getChapterError(t: Throwable, crossinline next: (Boolean) -> Unit) {
    LogCat.c(t.toString())
    next(true)
    b("解析失败")
}
