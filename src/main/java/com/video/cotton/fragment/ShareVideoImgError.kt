/*
 * Logs a failure's message; a null message is logged as "null".
 */
package com.video.cotton.fragment

import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope

val ShareVideoImgError: AndroidScope.(Throwable) -> Unit = k@{
    LogCat.c(it.message.toString())
}
