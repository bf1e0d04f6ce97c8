/*
 * Shows a bottom popup where the user enters an old and a new password, checks them locally, and
 * then posts both to the modify-password endpoint. A click on the confirm button runs the checks
 * in order. Only when all of them pass does it hand the trimmed strings to performPasswordChange.
 * That method shows a non-cancelable progress bubble while the request runs. Success closes the
 * bubble and the popup and calls onSuccess, while failure toasts the error and closes only the
 * bubble, so the user can retry.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import app.cotton.storage.RawResponseConverter
import click.throttleClick

@SuppressLint("ViewConstructor")
class ChangePasswordPopup(
    context: Context,
    private val onSuccess: () -> Unit
) : BottomPopupView(context) {

    /**
     * Lazy, so the bubble is created only once a change is actually attempted.
     */
    private val bubbleDialog: BubbleDialog by lazy { BubbleDialog(context, "修改中...") }

    override fun onCreate() {
        super.onCreate()

        val etOldPassword = popupImplView.findViewById<EditText>(R.id.et_old_password)!!
        val etNewPassword = popupImplView.findViewById<EditText>(R.id.et_new_password)!!
        val btnConfirmChange = popupImplView.findViewById<TextView>(R.id.btn_confirm_change)!!

        // Inputs are trimmed, so input of only spaces counts as empty, and the checks stop at the
        // first one that fails.
        btnConfirmChange.throttleClick {
            val oldPassword = etOldPassword.text.toString().trim()
            val newPassword = etNewPassword.text.toString().trim()

            // Basic validation
            if (oldPassword.isEmpty()) {
                toast("请输入原始密码")
                return@throttleClick
            }
            if (newPassword.isEmpty()) {
                toast("请输入新密码")
                return@throttleClick
            }
            if (oldPassword == newPassword) {
                toast("新密码不能与原始密码相同")
                return@throttleClick
            }

            // Perform password change
            performPasswordChange(oldPassword, newPassword)
        }
    }

    private fun performPasswordChange(oldPassword: String, newPassword: String) {
        // Blocking cancel and outside touch keeps the bubble up until the request ends, where one
        // of the two branches below dismisses it.
        bubbleDialog.setCancelable(false)
        bubbleDialog.setCanceledOnTouchOutside(false)
        bubbleDialog.show()

        val scope = scopeNetLife {
            Post<Empty2Bean>(Api.getModifyPasswordUrl()) {
                param("old_password", oldPassword)
                param("new_password", newPassword)
                converter = RawResponseConverter()
            }.await()
            toast("密码修改成功")
            bubbleDialog.dismiss()
            onSuccess.invoke()
            dismiss()
        }
        scope.catch {
            toast(it.message.toString())
            bubbleDialog.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_change_password
    }

    override fun getMaxHeight(): Int {
        // Allow popup to be at most 70% of the available height
        return (XPopupUtils.o(context) * 0.7).toInt()
    }
}
