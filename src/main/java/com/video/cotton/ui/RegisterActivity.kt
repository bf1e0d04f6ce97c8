/*
 * Drives a two-mode sign-up screen: a username/password form with an image captcha, and an email
 * form with an emailed code. The two tab texts flip isAccountMode and swap which input layout is
 * visible. The register button shows a blocking dialog, checks the view model's LiveData fields
 * for the current mode, then either calls a register method or posts false to isRegistering.
 * initData observes isRegistering to close the dialog and finish on success, and merges
 * isCaptchaLoading with countdown into the send-code button's state. The captcha image is
 * requested once at start and again on each tap.
 */
package com.video.cotton.ui

import android.view.View
import click.throttleClick
import com.bumptech.glide.Glide
import com.core.engine.base.EngineActivity
import com.drake.logcat.LogCat
import com.drake.tooltip.b
import com.drake.tooltip.dialog.BubbleDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.databinding.ActivityRegisterBinding
import com.ybioqcn.nkg.R
import intent.startActivity
import titlebar.TitleBarListener
import viewmodel.getViewModel

class RegisterActivity : EngineActivity<ActivityRegisterBinding>(R.layout.activity_register) {

    /**
     * Created lazily and shared by the data binding, every click handler and every observer, so
     * all of them see the same LiveData.
     */
    private val viewModel by lazy { getViewModel(RegisterViewModel::class.java) }
    /**
     * Read twice: by the register click to pick which fields to check, and by the success observer
     * to decide whether to post the checkEmailBinding event.
     */
    private var isAccountMode = true // true=账号注册, false=邮箱注册
    /**
     * Built on the first register tap and reused afterwards; its cancel flags are set on every
     * show so the user cannot dismiss it while a request runs.
     */
    private val loadingDialog by lazy {
        BubbleDialog(currentAppCompatActivity, "注册中...")
    }

    override fun initView() {
        applyTitleBar(binding.titleBar)
        binding.titleBar.b(object : TitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        binding.setViewModel(viewModel)

        // 默认显示账号注册
        binding.privacyText.isSelected = true
        // Matches the default isAccountMode = true, so the privacyText tab starts highlighted.
        binding.agreementText.isSelected = false
        binding.privacyText.setBackgroundResource(R.drawable.bg_tab_selected)

        // 切换到账号注册
        binding.privacyText.throttleClick {
            isAccountMode = true
            // 更新按钮状态
            binding.privacyText.isSelected = true
            binding.agreementText.isSelected = false
            binding.privacyText.setBackgroundResource(R.drawable.bg_tab_selected)
            // The other tab's background is cleared so only one tab is highlighted at a time.
            binding.agreementText.background = null
            // 切换输入框
            binding.agreementLayout.visibility = View.VISIBLE
            binding.loginLayout.visibility = View.GONE
        }

        // 切换到邮箱注册
        binding.agreementText.throttleClick {
            isAccountMode = false
            // 更新按钮状态
            binding.privacyText.isSelected = false
            binding.agreementText.isSelected = true
            binding.privacyText.background = null
            binding.agreementText.setBackgroundResource(R.drawable.bg_tab_selected)
            // 切换输入框
            binding.agreementLayout.visibility = View.GONE
            binding.loginLayout.visibility = View.VISIBLE
        }

        // 验证码图片点击刷新
        binding.avatarImage.throttleClick {
            viewModel.getCaptchaImage()
        }
        //获取邮箱验证码
        binding.sendCodeButton.throttleClick {
            // Taps are ignored while the view model reports busy.
            if (viewModel.busy) return@throttleClick
            val email = viewModel.email.value
            if (email.isNullOrEmpty()) {
                b("请输入邮箱")
                return@throttleClick
            }
            // 邮箱格式校验
            if (!email.matches(Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"))) {
                b("请输入正确的邮箱格式")
                return@throttleClick
            }
            // Posting true first makes the isCaptchaLoading observer disable the button with
            // "发送中..." before the request starts.
            viewModel.isCaptchaLoading.postValue(true)
            viewModel.sendEmailCode(email)
        }
        //确认注册
        binding.registerButton.throttleClick {
            // The dialog is shown before validation runs. Every failing branch posts false to
            // isRegistering, and the observer then dismisses the dialog without finishing the
            // screen.
            loadingDialog.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }.show()
            if (isAccountMode) {
                viewModel.run {
                    val username = inviteCode.value
                    val code = code.value
                    val password = password.value
                    val confirmPassword = confirmPassword.value
                    val captchaId = captchaId.value
                    val captchaCode = nickname.value
                    when {
                        username.isNullOrEmpty() -> {
                            b("请输入用户名")
                            isRegistering.postValue(false)
                        }
                        code.isNullOrEmpty() -> {
                            b("请输入密码")
                            isRegistering.postValue(false)
                        }
                        // Passwords are rejected when passwordStrength returns a value below 2.
                        // The check runs only after the empty case above has been ruled out.
                        passwordStrength(code) < 2 -> {
                            b("密码强度不足，密码需包含字母和数字或符号，且至少8位")
                            isRegistering.postValue(false)
                        }
                        captchaCode.isNullOrEmpty() -> {
                            b("请输入验证码")
                            isRegistering.postValue(false)
                        }
                        else -> {
                            // Reached only when username, code and captchaCode are non-empty and
                            // the strength is at least 2. captchaId, password and confirmPassword
                            // are passed as read.
                            viewModel.registerByUsername(
                                username,
                                code,
                                captchaId,
                                captchaCode,
                                password,
                                confirmPassword
                            )
                        }
                    }
                }
            } else {
                viewModel.run {
                    val email = email.value
                    val code = nicknameError.value
                    val emailError = emailError.value
                    val codeError = codeError.value
                    val password = passwordError.value
                    when {
                        email.isNullOrEmpty() -> {
                            b("请输入邮箱")
                            isRegistering.postValue(false)
                        }

                        // Uses the same pattern as the send-code check, so a code can only be
                        // requested for an address that could also register.
                        !email.matches(Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")) -> {
                            b("请输入正确的邮箱格式")
                            isRegistering.postValue(false)
                        }

                        code.isNullOrEmpty() -> {
                            b("请输入验证码")
                            isRegistering.postValue(false)
                        }

                        emailError.isNullOrEmpty() -> {
                            b("请输入密码")
                            isRegistering.postValue(false)
                        }

                        // The strength check applies to emailError here, the value passed as the
                        // third argument of registerByEmail.
                        passwordStrength(emailError) < 2 -> {
                            b("密码强度不足，密码需包含字母、数字或符号，且至少8位")
                            isRegistering.postValue(false)
                        }

                        else -> {
                            viewModel.registerByEmail(
                                email,
                                code,
                                emailError,
                                codeError,
                                password
                            )
                        }
                    }
                }
            }
        }


        // 已有账号，去登录
        binding.loginText.throttleClick {
            startActivity<LoginActivity>()
            // The screen closes after starting LoginActivity, so Back does not return to
            // registration.
            finish()
        }
    }

    override fun initData() {
        // 监听注册状态
        viewModel.isRegistering.observe(this) { success ->
            loadingDialog.dismiss()
            // Only true closes the screen; a false value just dismisses the dialog and leaves the
            // form in place.
            if (success) {
                b("注册成功，自动登录")
                if (isAccountMode) {
                    // Posts "register" on the checkEmailBinding channel only after an account-mode
                    // sign-up, never after an email sign-up.
                    LiveEventBus.get<String>("checkEmailBinding").post("register")
                }
                finish()
            }
        }

        // 监听加载状态
        viewModel.isCaptchaLoading.observe(this) { isLoading ->
            updateCodeButton(isLoading, viewModel.countdown.value ?: 0L)
        }

        // 监听倒计时
        viewModel.countdown.observe(this) { count ->
            updateCodeButton(viewModel.isCaptchaLoading.value ?: false, count)
        }

        viewModel.captchaImage.observe(this) { base64Image ->
            LogCat.c("图片：$base64Image")
            // Null or empty values are skipped, so a failed fetch leaves the previous captcha
            // image in place.
            if (!base64Image.isNullOrEmpty()) {
                Glide.with(this@RegisterActivity)
                    .load(base64Image)
                    .into(binding.avatarImage)
            }
        }
        // Makes the first captcha request once the observer above is attached.
        viewModel.getCaptchaImage()
    }

    /**
     * Loading takes priority over the countdown. For example, (false, 5) disables the button with
     * "5s后重新获取", while (false, 0) re-enables it with "获取验证码". Both observers call this method with
     * the other LiveData's current value, using 0 or false when that value is null.
     */
    private fun updateCodeButton(isLoading: Boolean, countdown: Long) {
        if (isLoading) {
            binding.sendCodeButton.isEnabled = false
            binding.sendCodeButton.text = "发送中..."
        } else {
            if (countdown > 0) {
                binding.sendCodeButton.isEnabled = false
                binding.sendCodeButton.text = "${countdown}s后重新获取"
            } else {
                binding.sendCodeButton.isEnabled = true
                binding.sendCodeButton.text = "获取验证码"
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
