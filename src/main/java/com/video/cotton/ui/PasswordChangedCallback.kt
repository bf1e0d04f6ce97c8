/*
 * Runs after a password change succeeds: prompts re-login, replaces the stored Userinfo with a new
 * instance and finishes the given PersonActivity.
 */
package com.video.cotton.ui

import com.drake.tooltip.toast
import com.video.cotton.bean.Userinfo
import com.video.cotton.model.Api

/** 修改密码成功回调 */
internal class PasswordChangedCallback(private val activity: PersonActivity) : () -> Unit {
    override fun invoke() {
        toast("密码修改成功，请使用新密码登录")
        Api.setUserinfo(Userinfo())
        activity.finish()
    }
}
