/*
 * Collects the old password and a new one typed twice, checks them on the device, and posts them
 * to Api.modifyPasswordUrl. The confirm button's throttled listener runs the checks in order and
 * passes valid input to performPasswordChange. That method runs the request in a scope tied to
 * bubbleDialog, then replaces the cached Api.userinfo with an empty Userinfo and finishes the
 * activity.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.b
import com.drake.tooltip.dialog.BubbleDialog
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.Userinfo
import com.video.cotton.databinding.ActivityChangePasswordBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import app.util3.ResponseConverter
import app.util4.setThrottleClickListener
import titlebar.TitleBarListener

class ChangePasswordActivity :
    EngineActivity<ActivityChangePasswordBinding>(R.layout.activity_change_password) {

    /**
     * Created on first use, so the dialog is built only after the activity exists, and the same
     * instance is reused for every request.
     */
    private val bubbleDialog by lazy {
        BubbleDialog(currentAppCompatActivity, "修改中...")
    }

    override fun initView() {

        val db = binding

        applyTitleBar(db.titleBar)
        db.titleBar.b(object : TitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        db.confirmButton.setThrottleClickListener {
            val oldPwd = binding.currentPasswordEdit.text?.toString()?.trim()
            val newPwd = binding.newPasswordEdit.text?.toString()?.trim()
            val newPwd2 = binding.confirmPasswordEdit.text?.toString()?.trim()

            // Checks run in order and only the first failing one reaches b; for example old "a",
            // new "12345", confirm "12345" passes the empty checks and stops at the length check.
            if (oldPwd.isNullOrEmpty()) {
                b("请输入旧密码")
            } else if (newPwd.isNullOrEmpty()) {
                b("请输入新密码")
            } else if (newPwd2.isNullOrEmpty()) {
                b("请确认新密码")
            } else if (newPwd.length != 6) {
                b("请输入6位数密码")
            } else if (newPwd != newPwd2) {
                b("两次密码不一致")
            } else {
                performPasswordChange(oldPwd, newPwd)
            }
        }
    }

    fun performPasswordChange(oldPassword: String, newPassword: String) {
        scopeDialog(bubbleDialog) {
            Post<Empty2Bean>(Api.modifyPasswordUrl) {
                param("old_password", oldPassword)
                param("new_password", newPassword)
                converter = ResponseConverter()
            }.await()
            b("密码修改成功")
            // Reset the cached user info once the password has changed.
            Api.userinfo = Userinfo()
            finish()
        }
    }
}
