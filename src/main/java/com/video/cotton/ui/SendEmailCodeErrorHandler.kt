/*
 * Error callback for the email-code request that toasts the message, clears isCaptchaLoading so
 * the UI stops waiting, and logs the failure.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.tooltip.ToastKt

private class SendEmailCodeErrorHandler(private val viewModel: RegisterViewModel) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        // A null message shows up as the text "null".
        ToastKt.b(throwable.message.toString())
        viewModel.isCaptchaLoading.postValue(false)
        LogCat.c("获取验证码失败: ${throwable.message}")
    }
}
