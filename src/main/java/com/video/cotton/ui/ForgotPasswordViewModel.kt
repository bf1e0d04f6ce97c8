/*
 * Drives an email password reset in two steps. getVerifyCode checks the address and posts it to
 * request a code. On success it stores the returned key and publishes a countdown that starts at
 * 60 and updates once per second. forgotPassword then posts the email, key, code and new password.
 * Results reach observers through the LiveData fields, and a key must exist before a reset is
 * attempted.
 */
package com.video.cotton.ui

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.drake.interval.Interval
import com.drake.net.Post
import com.drake.tooltip.b
import com.video.cotton.bean.EmailCodeData
import com.video.cotton.model.Api
import app.cotton.storage.FallbackResponseConverter
import java.util.concurrent.TimeUnit

class ForgotPasswordViewModel : ViewModel() {

    val email = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val resetSuccess = MutableLiveData<Boolean>()

    /**
     * Blocks new code requests while a countdown is running; it is set when the interval starts
     * and cleared in its finish block.
     */
    private var counting = false
    val countdown = MutableLiveData<Long>()
    val sending = MutableLiveData<Boolean>()
    /**
     * Stays empty until a code request succeeds, and forgotPassword stops early while it is empty.
     */
    private var key: String = ""

    fun getVerifyCode() {
        // Checked before any validation, so taps during the countdown are ignored with no message.
        if (counting) return
        val emailValue = email.value
        if (emailValue.isNullOrEmpty()) {
            b("请输入邮箱")
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
            b("请输入正确的邮箱格式")
            return
        }
        sending.postValue(true)
        scopeLife {
            val res = Post<EmailCodeData>(Api.baseUrl + "/api/Findpassword/emailCode") {
                param("email", emailValue)
                converter = FallbackResponseConverter()
            }.await()
            key = res.key
            b("验证码发送成功")
            sending.postValue(false)
            // Checked again because counting may have changed while the request was in flight.
            if (!counting) {
                counting = true
                countdown.postValue(60L)
                Interval(1, TimeUnit.SECONDS, 60).subscribe { count ->
                    countdown.postValue(count)
                }.finish {
                    // Resets the flag and publishes 0 so sending can be offered again.
                    counting = false
                    countdown.postValue(0L)
                }.o()
            }
        }.catch {
            // No countdown starts on failure, so the user can retry at once.
            b(it.message.toString())
            sending.postValue(false)
        }
    }

    fun forgotPassword() {
        // If email, code or password is null, the method returns without posting resetSuccess.
        val emailValue = email.value ?: return
        val codeValue = code.value ?: return
        val passwordValue = password.value ?: return
        if (key.isEmpty()) {
            b("请先获取验证码")
            resetSuccess.postValue(false)
            return
        }
        scopeLife {
            Post<Any>(Api.baseUrl + "/api/Findpassword/email") {
                param("email", emailValue)
                param("key", key)
                param("code", codeValue)
                param("password", passwordValue)
                converter = FallbackResponseConverter()
            }.await()
            b("密码找回成功")
            resetSuccess.postValue(true)
        }.catch {
            b(it.message.toString())
            resetSuccess.postValue(false)
        }
    }
}
