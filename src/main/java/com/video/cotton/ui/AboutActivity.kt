/*
 * Runs a settings screen that shows the cache size and sign-in state, clears the cache, toggles
 * two playback flags on Play, checks for updates, opens the disclaimer, contact and account pages,
 * and logs out. initData connects the update observer, and initView attaches the click handlers
 * and starts one automatic update check. onResume refreshes the cache size and account row each
 * time the screen returns. Whether Api.userinfo2 has an empty token decides the account click, the
 * nickname text and the exit button, and logout resets that token with a new Userinfo.
 */
package com.video.cotton.ui

import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ads.AdLoader
import com.core.engine.Engine
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.core.video.help.PlayerInitializer.Play
import com.cotton.video.R
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.Userinfo
import com.video.cotton.databinding.ActivityAboutBinding
import com.video.cotton.model.Api
import com.video.cotton.utils.setupEmailBindingListener
import com.video.cotton.weight.AdTipPopup
import com.video.cotton.weight.UpdatePopup
import app.util3.ResponseConverter as ApiConverter
import files.clearDir
import files.sizeOf

class AboutActivity : EngineActivity<ActivityAboutBinding>(R.layout.activity_about) {

    /**
     * Scoped to this activity, so updateData is observed from the same instance that checkUpdate
     * is called on.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    /**
     * Created only on the first logout, where scopeDialog shows it while the request runs.
     */
    val bubbleDialog: BubbleDialog by lazy {
        BubbleDialog(
            currentAppCompatActivity,
            "退出中..."
        )
    }

    /**
     * Shown while the reward video loads and dismissed in that load's callback.
     */
    private val progressBar: BubbleDialog by lazy {
        BubbleDialog(
            currentAppCompatActivity,
            "加载中..."
        )
    }

    override fun initData() {
        setupEmailBindingListener()
        // Bound to this lifecycle; each emitted update opens a popup that ignores back presses and
        // outside touches, so it can only be closed through its own controls.
        mainViewModel.updateData
            .observe(this) { data ->
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(UpdatePopup(this, data))
                    .show()
            }

    }

    override fun initView() {
        with(binding) {

            applyTitleBar(titleBar)

            tvVersion.text = "v.1.9.9.02"

            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    finish()
                }
            })

            llDisclaimer.throttleClick {
                openActivity<DisclaimersActivity>()
            }

            llContact.throttleClick {
                XPopup.Builder(currentAppCompatActivity)
                    .asCustom(
                        AdTipPopup(currentAppCompatActivity, 4) {
                            loadRewardVideo()
                        }
                    )
                    .show()
            }

            // The manual check passes true, while the automatic check at the end of initView uses
            // the parameter's default.
            llUpdate.throttleClick { mainViewModel.checkUpdate(true) }

            llAccount.throttleClick {
                // A signed-out user is sent to login, a signed-in one to the password change.
                if (Api.userinfo2.token.isEmpty()) {
                    openActivity<LoginActivity>()
                } else {
                    openActivity<ChangePasswordActivity>()
                }
            }

            switchScreenOrientation.isChecked = Play.autoPlay
            // The checked state is set before the listener is attached, so restoring it does not
            // write the same value back into Play; the same order applies to switchChangeSource.
            switchScreenOrientation.setOnCheckedChangeListener { _, isChecked -> Play.autoPlay = isChecked }

            switchChangeSource.isChecked = Play.autoNext
            switchChangeSource.setOnCheckedChangeListener { _, isChecked -> Play.autoNext = isChecked }

            llClear.throttleClick {

                XPopup.Builder(currentAppCompatActivity)
                    .asConfirm("清除缓存", "是否清除应用缓存?") {
                        scopeLife {
                            withIO {
                                // Deletion runs on the IO dispatcher, and the lines after withIO
                                // run once it returns; scopeLife ties the job to this activity's
                                // lifecycle.
                                clearDir(currentAppCompatActivity.cacheDir)
                            }
                            // A fixed label rather than a measured size; the next onResume
                            // recomputes the real value.
                            tvSize.text = "0KB"
                            toast("清除成功")
                        }
                    }
                    .show()

            }

            tvExit.throttleClick {

                XPopup.Builder(currentAppCompatActivity)
                    .asConfirm("退出账号", "是否退出当前账号?") {
                        logout()
                    }
                    .show()

            }

            // The native ad is placed in frContainer.
            AdLoader(activityReference)
                .loadNativeExpress(Api.native2, frContainer, null)

            // Runs once per view setup, with its result delivered through the updateData observer.
            mainViewModel.checkUpdate()
        }

    }

    override fun onResume() {
        super.onResume()

        with(binding) {

            // Measured on every resume, so returning after a clear shows the new size, for example
            // 0 bytes formatted by Formatter.
            val size = sizeOf(currentAppCompatActivity.cacheDir)

            tvSize.text = Formatter.formatFileSize(Engine.application, size)

            val userinfo = Api.userinfo2

            // The same empty-token test as the account click; a signed-out user gets no exit
            // button.
            if (userinfo.token.isEmpty()) {
                tvNick.text = "登录/注册"
                tvExit.visibility = View.GONE
            } else {
                tvNick.text = userinfo.username
                tvExit.visibility = View.VISIBLE
            }

        }

    }

    // The contact page opens whatever result the reward video reports
    private fun loadRewardVideo() {
        progressBar.show()
        AdLoader(activityReference).loadRewardVideo(Api.reward2) {
            progressBar.dismiss()
            openActivity<ContactActivity>()
        }
    }

    fun logout() {
        // scopeDialog shows bubbleDialog until the request finishes, and the converter parses the
        // reply into Empty2Bean; the block after it runs whether the request succeeds or fails.
        scopeDialog(bubbleDialog) {
            Post<Empty2Bean>(Api.getLogoutUrl()) {
                converter = ApiConverter()
            }.await()
        }.finally {
            // The local session is cleared even when the request fails
            Api.setUserinfo(Userinfo())
            // After the session is reset, login opens regardless of the request's outcome.
            openActivity<LoginActivity>()
        }
    }

}
