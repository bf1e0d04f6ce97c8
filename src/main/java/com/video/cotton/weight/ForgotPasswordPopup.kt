/*
 * Bottom popup for resetting a password: it collects email, verification code and a new password,
 * copies them into ForgotPasswordViewModel and then reacts to that view-model's LiveData. The code
 * button only copies the email before calling getVerifyCode, while the confirm button first
 * validates every field in order. A non-cancelable BubbleDialog stays up from the reset request
 * until resetSuccess emits, and only a true value closes the popup and fires onSuccess. The
 * sending and countdown observers both redraw the code button, and each one reads the other's
 * current value.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.drake.tooltip.b
import com.drake.tooltip.dialog.BubbleDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.ui.ForgotPasswordViewModel
import com.ybioqcn.nkg.R
import click.throttleClick

@SuppressLint("ViewConstructor")
class ForgotPasswordPopup(
    context: Context,
    private val onSuccess: () -> Unit
) : BottomPopupView(context) {

    /**
     * Created lazily on first use, and shown as non-cancelable so the user cannot close it while
     * the reset request is running.
     */
    private val bubbleDialog by lazy { BubbleDialog(context, "找回密码中...", 4) }
    /**
     * Constructed directly here, so each popup instance has its own view-model and LiveData state.
     */
    private val forgotPasswordViewModel by lazy { ForgotPasswordViewModel() }

    override fun onCreate() {
        super.onCreate()
        
        // The !! makes a missing id in popup_forgot_password crash right away in onCreate.
        val etEmail = popupImplView.findViewById<EditText>(R.id.et_email)!!
        val etVerifyCode = popupImplView.findViewById<EditText>(R.id.et_verify_code)!!
        val btnGetVerifyCode = popupImplView.findViewById<TextView>(R.id.btn_get_verify_code)!!
        val etNewPassword = popupImplView.findViewById<EditText>(R.id.et_new_password)!!
        val etConfirmPassword = popupImplView.findViewById<EditText>(R.id.et_confirm_password)!!
        val btnConfirmForgot = popupImplView.findViewById<TextView>(R.id.btn_confirm_forgot)!!
        
        // 获取验证码
        btnGetVerifyCode.throttleClick {
            // The email is not validated on this path, so whatever text is present, even empty,
            // goes to getVerifyCode.
            forgotPasswordViewModel.email.value = etEmail.text.toString()
            forgotPasswordViewModel.getVerifyCode()
        }
        
        // 确认按钮
        btnConfirmForgot.throttleClick {
            val email = etEmail.text.toString()
            val code = etVerifyCode.text.toString()
            val newPassword = etNewPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            
            // Checks run top to bottom and only the first failing one reports; for example, an
            // empty code together with mismatched passwords reports only the missing code.
            when {
                email.isEmpty() -> {
                    b("请输入邮箱")
                }
                // The format is checked only after the emptiness check, so an empty field gets its
                // own message.
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                    b("请输入正确的邮箱格式")
                }
                code.isEmpty() -> {
                    b("请输入验证码")
                }
                newPassword.isEmpty() -> {
                    b("请输入新密码")
                }
                confirmPassword.isEmpty() -> {
                    b("请确认新密码")
                }
                // This is an exact string comparison, so a trailing space counts as a mismatch.
                newPassword != confirmPassword -> {
                    b("两次输入的密码不一致")
                }
                else -> {
                    // All four values are written before forgotPassword runs, so it reads the
                    // values that were just validated.
                    forgotPasswordViewModel.email.value = email
                    forgotPasswordViewModel.code.value = code
                    forgotPasswordViewModel.password.value = newPassword
                    forgotPasswordViewModel.confirmPassword.value = confirmPassword
                    
                    bubbleDialog.setCancelable(false)
                    bubbleDialog.setCanceledOnTouchOutside(false)
                    bubbleDialog.show()
                    
                    forgotPasswordViewModel.forgotPassword()
                }
            }
        }
        
        // 监听重置成功
        forgotPasswordViewModel.resetSuccess.observe(this, Observer {
            // The dialog is dismissed on either result, so a failed reset returns the user to the
            // form with their input kept.
            bubbleDialog.dismiss()
            if (it) {
                dismiss()
                onSuccess()
            }
        })
        
        // 监听发送状态
        forgotPasswordViewModel.sending.observe(this, Observer { isLoading ->
            updateVerifyCodeButton(btnGetVerifyCode, isLoading, forgotPasswordViewModel.countdown.value ?: 0)
        })
        
        // 监听倒计时
        forgotPasswordViewModel.countdown.observe(this, Observer { count ->
            val sending = forgotPasswordViewModel.sending.value ?: false
            // A sending value that was never set counts as false.
            updateVerifyCodeButton(btnGetVerifyCode, sending, count)
        })
    }

    /**
     * Sending takes priority over the countdown; for example, sending=false with countdown=42
     * shows a disabled 42s label, and a countdown of 0 or below enables the button again.
     */
    private fun updateVerifyCodeButton(button: TextView, sending: Boolean, countdown: Long) {
        when {
            sending -> {
                button.isEnabled = false
                button.text = "发送中..."
            }
            countdown > 0 -> {
                button.isEnabled = false
                button.text = "${countdown}s后重新获取"
            }
            else -> {
                button.isEnabled = true
                button.text = "获取验证码"
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_forgot_password
    }

    /**
     * Caps the height at 80% of what XPopupUtils.o returns for this context.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.o(context) * 0.8).toInt()
    }
}
