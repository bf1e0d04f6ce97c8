/*
 * Runs the login screen. The account and password passed in the intent are put into the view
 * model's form fields, and the login button hands the current form to the view model's login.
 * Errors and results both come back through the loggedIn observer, which initData registers. A
 * validation failure posts false, so the same observer closes the loading dialog. A true result
 * posts "login" on the "checkEmailBinding" event channel and closes the screen. The
 * forgot-password link picks a popup based on the token and email of the stored user record.
 */
package com.video.cotton.ui

import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.ConfirmPopupView
import com.video.cotton.databinding.ActivityLoginBinding
import com.video.cotton.model.Api
import com.video.cotton.weight.EmailBindingPopup
import com.video.cotton.weight.ForgotPasswordPopup
import com.ybioqcn.nkg.R
import listener.PopupConfirmListener
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import viewmodel.getActivityViewModel
import com.drake.serialize.intent.bundle
import intent.startActivity

/**
 * 登录页面
 */
class LoginActivity : EngineActivity<ActivityLoginBinding>(R.layout.activity_login) {

    /**
     * Created lazily through getActivityViewModel, so it is scoped to this activity and shared
     * with the layout binding.
     */
    private val viewModel by lazy { getActivityViewModel(LoginViewModel::class.java) }

    // 从Intent参数初始化账号
    private val account by bundle<String?>()

    // 从Intent参数初始化密码
    private val password by bundle<String?>()

    // 加载对话框
    private val loadingDialog by lazy {
        // Built on first use with currentAppCompatActivity, so it is only created once the login
        // button is first pressed.
        BubbleDialog(currentAppCompatActivity, "登录中...")
    }

    override fun initData() {
        // 设置登录状态观察者
        viewModel.loggedIn.observe(this) { success ->
            loadingDialog.dismiss()
            // A false result only dismisses the dialog, so the user stays on the form.
            if (success) {
                com.drake.tooltip.b("登录成功")
                // Posted before finish so subscribers to "checkEmailBinding" get the event even
                // though this screen closes right after.
                LiveEventBus.get<String>("checkEmailBinding").post("login")
                finish()
            }
        }
    }

    override fun initView() {
        applyTitleBar(binding.titleBar)

        // postValue applies later on the main thread. Absent intent extras post null, which leaves
        // the bound fields empty.
        viewModel.messageData.postValue(account)
        viewModel.tokenData.postValue(password)

        // 标题栏返回按钮监听
        binding.titleBar.b {
            // 按钮点击时执行的操作
            finish()
        }

        // 设置数据绑定变量
        binding.setViewModel(viewModel)

        // 设置登录按钮点击事件
        binding.btnLogin.throttleClick {
            // 显示加载对话框
            loadingDialog.apply {
                // The dialog cannot be dismissed by the user, so the loggedIn observer is the only
                // thing that closes it; every exit path below must post to loggedIn.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }

            // 获取表单数据
            val username = viewModel.messageData.value
            // This shadows the intent-supplied password, so it holds whatever is in the form now,
            // including user edits.
            val password = viewModel.tokenData.value

            // 表单验证
            if (username.isNullOrEmpty()) {
                com.drake.tooltip.b("请输入账号")
                // Posting false sends control through the observer, which dismisses the dialog
                // shown above.
                viewModel.loggedIn.postValue(false)
                return@throttleClick
            }

            if (password.isNullOrEmpty()) {
                com.drake.tooltip.b("请输入密码")
                viewModel.loggedIn.postValue(false)
                return@throttleClick
            }

            // 发起登录请求
            viewModel.login(username, password)
        }

        // 设置注册点击事件
        binding.tvToRegister.throttleClick {
            // 跳转到注册页面
            startActivity<RegisterActivity>()
            // Finishing drops the login screen, so back from the register screen does not return
            // here.
            finish()
        }

        // 设置忘记密码点击事件
        binding.tvForgotPassword.throttleClick {

            val api = Api.instance
            val token = api.getUserinfo2().token
            // An empty or non-numeric token counts as 0, so the reset popup opens directly. Only a
            // positive numeric token leads to the email check.
            val twoUser = token.toIntOrNull() ?: 0
            if (twoUser > 0) {
                // 获取用户信息
                val user = api.getUserinfo2()
                // A positive token with a stored email opens the reset popup. Without an email,
                // the user is asked to bind one first.
                if (user.email.isNotEmpty()) {
                    ForgotPasswordPopup(this@LoginActivity) {
                        com.drake.tooltip.b("密码找回成功，请使用新密码登录")
                    }.apply { popupInfo = PopupOptions() }.show()
                } else {
                    // The popup is set up by assigning its fields directly before show, with
                    // confirmation handled by PopupConfirmListener on this activity.
                    val confirmPopup = ConfirmPopupView(this@LoginActivity)
                    confirmPopup.g = "提示"
                    confirmPopup.h = "请先绑定邮箱后再修改密码"
                    confirmPopup.i = null
                    confirmPopup.j = "取消"
                    confirmPopup.k = "确认"
                    confirmPopup.a = null
                    confirmPopup.b = PopupConfirmListener(this@LoginActivity)
                    confirmPopup.o = false
                    confirmPopup.popupInfo = PopupOptions()
                    confirmPopup.show()
                }
            } else {
                // Same reset popup as the email branch, used when the token is empty, non-numeric
                // or not positive.
                ForgotPasswordPopup(this@LoginActivity) {
                    com.drake.tooltip.b("密码找回成功，请使用新密码登录")
                }.apply { popupInfo = PopupOptions() }.show()
            }
        }
    }

    companion object {
        // 显示邮箱绑定弹窗的方法
        @JvmStatic
        fun showEmailBindingPopup(activity: LoginActivity) {
            // The lambda runs after a successful binding and shows the follow-up message.
            EmailBindingPopup(activity, false) {
                // 绑定成功后的回调
                com.drake.tooltip.b("邮箱绑定成功，可以继续找回密码")
            }.apply { popupInfo = PopupOptions() }.show()
        }
    }
}
