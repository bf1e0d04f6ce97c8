/*
 * Runs the registration screen. The username, password and confirmation are read from the view
 * model's message, errorMessage and uid fields. They are checked for presence and then for
 * equality before register() is called. The loading LiveData carries the outcome. Its observer
 * closes the loading dialog and, on true, closes the screen, and each failed check posts false to
 * reach that same observer.
 */
package com.video.cotton.ui

import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.video.cotton.databinding.ActivityLoginRegisterBinding
import com.ybioqcn.nkg.R
import viewmodel.getActivityViewModel
import intent.startActivity

/**
 * 注册页面
 */
class LoginRegisterActivity : EngineActivity<ActivityLoginRegisterBinding>(R.layout.activity_login_register) {

    /**
     * This view model is scoped to the activity and is bound to the layout as the form's source.
     */
    private val viewModel by lazy { getActivityViewModel(LoginRegisterViewModel::class.java) }

    // 加载对话框
    private val loadingDialog by lazy {
        BubbleDialog(currentAppCompatActivity, "注册中...")
    }

    override fun initData() {
        // 设置注册状态观察者
        viewModel.loading.observe(this) { success ->
            loadingDialog.dismiss()
            // On false the screen stays open with the dialog closed.
            if (success) {
                com.drake.tooltip.b("注册成功，自动登录")
                finish()
            }
        }
    }

    override fun initView() {
        applyTitleBar(binding.titleBar)

        // 标题栏返回按钮监听
        binding.titleBar.b {
            // 按钮点击时执行的操作
            finish()
        }

        // 设置数据绑定变量
        binding.setViewModel(viewModel)

        // 设置注册按钮点击事件
        binding.btnRegister.throttleClick {
            // 显示加载对话框
            loadingDialog.apply {
                // The dialog cannot be cancelled, so only a post to loading can close it; each
                // early return below posts false for that reason.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }

            // 获取表单数据
            val username = viewModel.message.value
            // The password comes from errorMessage and the confirmation from uid.
            var password = viewModel.errorMessage.value
            var confirmPassword = viewModel.uid.value

            // 表单验证
            if (username.isNullOrEmpty()) {
                com.drake.tooltip.b("请输入账号")
                viewModel.loading.postValue(false)
                return@throttleClick
            }

            if (password.isNullOrEmpty()) {
                com.drake.tooltip.b("请输入密码")
                viewModel.loading.postValue(false)
                return@throttleClick
            }

            if (confirmPassword.isNullOrEmpty()) {
                com.drake.tooltip.b("请确认密码")
                viewModel.loading.postValue(false)
                return@throttleClick
            }

            // Kotlin's != compares string contents, so "abc" against "abd" fails here and "abc"
            // against "abc" passes.
            if (password != confirmPassword) {
                com.drake.tooltip.b("两次输入的密码不一致")
                viewModel.loading.postValue(false)
                return@throttleClick
            }

            // 发起注册请求
            viewModel.register()
        }

        // 设置去登录点击事件
        binding.tvLogin.throttleClick {
            // 跳转到登录页面
            startActivity<LoginActivity>()
            // Finishing removes this screen, so going back from login does not reopen
            // registration.
            finish()
        }
    }
}
