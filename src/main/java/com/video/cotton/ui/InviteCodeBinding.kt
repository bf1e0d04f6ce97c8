package com.video.cotton.ui

import androidx.lifecycle.scopeNetLife
import app.util3.ResponseConverter
import com.drake.net.Post
import com.drake.tooltip.toast
import com.video.cotton.model.Api

/** Binds the inviter's code to the signed-in user; [MainViewModel.bindCode] tells the result. */
fun MainViewModel.bindParentCode(code: String) = scopeNetLife {
    Post<Any>(Api.baseUrl + "/api/Memberrecommend/bindcode") {
        param("invite_code", code)
        converter = ResponseConverter()
    }.await()
    MainViewModel.bindResultMessage = "绑定成功"
    bindCode.value = true
}.catch {
    toast(it.message ?: "绑定失败")
    bindCode.value = false
}
