/*
 * Collects an email address and a verification code in a bottom popup and passes them to
 * EmailBindingViewModel, either to request a code or to bind the address. The isModify flag only
 * switches the title, confirm button and progress texts between binding and modifying. Both
 * buttons copy the current field text into the view model's email or code values before calling
 * it. bindState closes the progress dialog on every result, and only a success dismisses the popup
 * and runs the callback. The sending and countdown observers both feed updateSendButton, and each
 * one reads the other's current value.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.drake.tooltip.dialog.BubbleDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.h_2
import com.video.cotton.ui.EmailBindingViewModel
import com.ybioqcn.nkg.R
import click.throttleClick

/**
 * 邮箱绑定弹窗
 */
@SuppressLint("ViewConstructor")
class EmailBindingPopup(
    context: Context,
    private val isModify: Boolean,
    private val callback: () -> Unit
) : BottomPopupView(context) {

    /**
     * Created on first use, so each popup instance gets its own view model.
     */
    private val emailBindingViewModel: EmailBindingViewModel by lazy { EmailBindingViewModel() }

    /**
     * The progress text is fixed from isModify when the dialog is first accessed.
     */
    private val bubbleDialog: BubbleDialog by lazy {
        BubbleDialog(context, if (isModify) "修改中..." else "绑定中...")
    }

    override fun onCreate() {
        super.onCreate()
        
        // The !! assertions make onCreate throw if the layout lacks any of these ids.
        val tvTitle = popupImplView.findViewById<TextView>(R.id.tv_title)!!
        val etEmail = popupImplView.findViewById<EditText>(R.id.et_email)!!
        val etVerifyCode = popupImplView.findViewById<EditText>(R.id.et_verify_code)!!
        val btnGetVerifyCode = popupImplView.findViewById<TextView>(R.id.btn_get_verify_code)!!
        val btnConfirm = popupImplView.findViewById<TextView>(R.id.btn_confirm_binding)!!
        
        // 设置标题
        tvTitle.text = if (isModify) "修改邮箱" else "绑定邮箱"
        btnConfirm.text = if (isModify) "确认修改" else "确认绑定"
        
        // 获取验证码按钮点击
        btnGetVerifyCode.throttleClick {
            val email = etEmail.text.toString()
            // The email is passed on without the empty and format checks that the confirm button
            // applies.
            emailBindingViewModel.email.value = email
            emailBindingViewModel.getVerifyCode()
        }
        
        // 确认按钮点击
        btnConfirm.throttleClick {
            val email = etEmail.text.toString()
            val code = etVerifyCode.text.toString()
            
            if (email.isEmpty()) {
                com.drake.tooltip.b("请输入邮箱")
                return@throttleClick
            }
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                com.drake.tooltip.b("请输入正确的邮箱格式")
                return@throttleClick
            }
            if (code.isEmpty()) {
                com.drake.tooltip.b("请输入验证码")
                return@throttleClick
            }
            
            emailBindingViewModel.email.value = email
            emailBindingViewModel.code.value = code
            // Back presses and outside touches cannot cancel the dialog, so it stays open until
            // bindState reports a result.
            bubbleDialog.setCancelable(false)
            bubbleDialog.setCanceledOnTouchOutside(false)
            bubbleDialog.show()
            emailBindingViewModel.bindEmail()
        }
        
        // 监听绑定结果
        emailBindingViewModel.bindState.observe(this) { isSuccess ->
            bubbleDialog.dismiss()
            if (isSuccess) {
                dismiss()
                callback()
            }
        }
        
        // 监听发送状态
        emailBindingViewModel.sending.observe(this) { sending ->
            updateSendButton(btnGetVerifyCode, sending, emailBindingViewModel.countdown.value ?: 0)
        }
        
        // 监听倒计时
        emailBindingViewModel.countdown.observe(this) { countdown ->
            updateSendButton(btnGetVerifyCode, emailBindingViewModel.sending.value ?: false, countdown)
        }
    }
    
    /**
     * The sending state takes priority over the countdown, so sending false with countdown 5 shows
     * "5s后重新获取" with the button disabled, and a countdown of 0 enables it again.
     */
    private fun updateSendButton(btn: TextView, sending: Boolean, countdown: Long) {
        when {
            sending -> {
                btn.isEnabled = false
                btn.text = "发送中..."
            }
            countdown > 0 -> {
                btn.isEnabled = false
                btn.text = "${countdown}s后重新获取"
            }
            else -> {
                btn.isEnabled = true
                btn.text = "获取验证码"
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_email_binding
    }

    override fun getMaxHeight(): Int {
        return (h_2.o(context) * 0.6).toInt()
    }
}
