/*
 * Hands the error message to b, fetches a fresh captcha image only when the message matches that
 * exact text, and logs the failure.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.tooltip.b

class RegisterByUsernameErrorHandler(private val viewModel: RegisterViewModel) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(p1: AndroidScope, p2: Throwable) {
        b("${p2.message}")
        if (p2.message == "验证码已失效") viewModel.getCaptchaImage()
        LogCat.c("注册失败: ${p2.message}")
    }
}
