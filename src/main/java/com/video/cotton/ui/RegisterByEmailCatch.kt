package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.tooltip.ToastKt

/** 注册失败 catch */
internal val RegisterByEmailCatch: AndroidScope.(Throwable) -> Unit = { e ->
    ToastKt.b(e.message.toString())
    LogCat.c("邮箱注册失败: ${e.message}")
}
