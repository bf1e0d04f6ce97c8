/*
 * Runs an email binding flow. getVerifyCode checks the entered address, asks the server for a
 * code, keeps the returned key and starts a 60-second countdown. bindEmail then sends the email,
 * key and code together, and on success updates the cached user info. The counting flag blocks new
 * code requests while a countdown runs, and bindEmail needs a key from a successful getVerifyCode
 * first.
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
import app.util3.ResponseConverter
import java.util.concurrent.TimeUnit

class EmailBindingViewModel : ViewModel() {
    /**
     * Set when a countdown starts and cleared only in its finish callback.
     */
    var counting = false
    val email = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val bindState = MutableLiveData<Boolean>()
    val countdown = MutableLiveData<Long>()
    val sending = MutableLiveData<Boolean>()
    /**
     * Stays empty until a code request succeeds; bindEmail refuses to call the server while it is
     * empty.
     */
    var verifyKey: String = ""

    fun getVerifyCode() {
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
            val emailCodeData = Post<EmailCodeData>("${Api.baseUrl}/api/Member/bindemailcode") {
                param("email", emailValue)
                converter = ResponseConverter()
            }.await()
            verifyKey = emailCodeData.key
            b("验证码发送成功")
            sending.postValue(false)
            // Checked again because two calls can both pass the entry check while a request is in
            // flight; only the first response starts an Interval.
            if (!counting) {
                counting = true
                countdown.postValue(60L)
                // Counts down from 60 to 0, one step per second
                Interval(0, 1, TimeUnit.SECONDS, 60).subscribe {
                    countdown.postValue(it)
                }.finish {
                    countdown.postValue(0L)
                    counting = false
                }.start()
            }
        }.catch {
            b(it.message.toString())
            // Clears sending on failure as well, so observers never stay in the sending state.
            sending.postValue(false)
        }
    }

    fun bindEmail() {
        // Null inputs return silently with no bindState update, unlike the missing-key case below.
        val emailValue = email.value ?: return
        val codeValue = code.value ?: return
        if (verifyKey.isEmpty()) {
            b("请先获取验证码")
            bindState.postValue(false)
            return
        }
        scopeLife {
            // 调用接口绑定邮箱
            Post<Any>("${Api.baseUrl}/api/Member/modifyEmail") {
                param("email", emailValue)
                param("key", verifyKey)
                param("code", codeValue)
                converter = ResponseConverter()
            }.await()
            // 绑定成功，更新用户信息
            val action = if (Api.instance.userinfo2.email.isNotEmpty()) "修改" else "绑定"
            Api.instance.userinfo2 = Api.instance.userinfo2.copy(email = emailValue)
            b("邮箱${action}成功")
            bindState.postValue(true)
        }.catch {
            b(it.message.toString())
            bindState.postValue(false)
        }
    }
}
