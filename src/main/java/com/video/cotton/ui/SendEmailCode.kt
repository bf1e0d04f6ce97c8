/*
 * Posts the registration email-code request, stores the returned key on the view model, shows a
 * success toast, clears the captcha loading flag and starts a resend countdown. The call suspends
 * in await, so if it throws, none of the later steps run.
 */
package com.video.cotton.ui

import com.drake.interval.Interval
import com.drake.net.Post
import com.drake.tooltip.ToastKt
import com.video.cotton.bean.EmailCodeData
import com.video.cotton.model.Api
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendEmailCode(viewModel: RegisterViewModel, email: String) {
    // 网络请求
    val key = Post<EmailCodeData>(Api.baseUrl + "/api/Register/regemailcode", block = EmailCodeBodyConfig(email))
        .await().key
    // The key from this response is kept on the view model.
    viewModel.key = key

    // 提示成功
    ToastKt.b("验证码发送成功")
    viewModel.isCaptchaLoading.postValue(false)

    // 倒计时（从 60 秒倒数到 0）
    if (!viewModel.busy) {
        viewModel.busy = true
        viewModel.countdown.postValue(60)
        Interval(0, 1, TimeUnit.SECONDS, 60)
            .subscribe(CountDownTickHandler(viewModel))
            .finish(CountDownFinishHandler(viewModel))
            .start()
    }
}
