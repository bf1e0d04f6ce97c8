/*
 * Shows and edits the signed-in member's profile: on open it fetches member info, merges it into
 * the Userinfo stored in Api and binds that to the layout. Api's stored Userinfo is the state
 * shared by every handler here, and each edit that succeeds writes back to it and then rebinds the
 * layout. Most rows open a popup whose success callback does this write-back. Password reset,
 * password change and logout all end by storing a new Userinfo and finishing the activity. Network
 * calls run inside scopeDialog blocks, so code after an await runs only when the request succeeds.
 */
package com.video.cotton.ui

import com.cotton.app.R
import com.core.engine.base.EngineActivity
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.XPopup
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.Userinfo
import com.video.cotton.databinding.ActivityPersonBinding
import com.video.cotton.model.Api
import com.video.cotton.weight.AvatarPopup
import com.video.cotton.weight.EmailBindingPopup
import com.video.cotton.weight.ForgotPasswordPopup
import app.util3.ResponseConverter as MemberInfoConverter
import app.util3.ResponseConverter as ResultConverter
import titlebar.TitleBarListener
import app.util4.setThrottleClickListener

class PersonActivity : EngineActivity<ActivityPersonBinding>(R.layout.activity_person) {
    /**
     * Lazy, so it is built on first use, after the activity exists. The nickname update and logout
     * reuse this one dialog.
     */
    val bubbleDialog by lazy {
        BubbleDialog(
            currentAppCompatActivity,
            "退出中..."
        )
    }

    override fun initView() {

        // 标题栏返回
        applyTitleBar(binding.titleBar)
        binding.titleBar.b(object : TitleBarListener {
            override fun onBackClick() {
                finish()
            }
        })

        binding.llHeader.setThrottleClickListener {
            showAvatarPopup()
        }

        binding.llName.setThrottleClickListener {
            // 编辑昵称
            currentAppCompatActivity.showInputPopup(
                title = "编辑昵称",
                hint = "请输入新昵称",
                initValue = Api.getUserinfo().nickname,
                onConfirm = { newName ->
                    updateNickName(newName)
                }
            )
        }
        // 绑定邮箱 修改邮箱
        binding.llEmail.setThrottleClickListener {
            showEmailBindingPopup()
        }
        // 邀请码
        binding.llInviteCode.setThrottleClickListener {
            currentAppCompatActivity.showInputPopup(
                title = "填写邀请码",
                hint  = "请输入邀请码"
            ) { inviteCode ->
                toast("邀请码已提交")
            }
        }
        // 邀请好友
        binding.llInviteList.setThrottleClickListener {
            // The share page opens only through the login-check wrapper, not directly.
            currentAppCompatActivity.runWithLoginCheck {
                jumpH5(Api.shareUrl)
            }
        }
        // 忘记密码
        binding.llForgotPassword.setThrottleClickListener {
            showForgotPasswordEntry()
        }
        // 修改密码
        binding.llChangePassword.setThrottleClickListener {
            // Success goes to PasswordChangedCallback, which clears the stored user and closes
            // this screen.
            currentAppCompatActivity.showModifyPasswordPopup(PasswordChangedCallback(this@PersonActivity))
        }
        // 退出
        binding.tvExit.setThrottleClickListener {
            currentAppCompatActivity.logoutConfirm { logout() }
        }


        /*
        * 打开这个页面触发获取一次信息
        * */

        bubbleDialog.b("获取会员信息...")
        // The member info is fetched again each time the screen opens, so the values shown come
        // from the server, not just from the stored copy.
        scopeDialog {
            val info = Get<Userinfo>(Api.getMemberInfoUrl()) {
                converter = MemberInfoConverter()
            }.await()
            // copy() keeps any Userinfo properties not listed here from the stored object, so only
            // these fields take the server's values.
            Api.setUserinfo(Api.getUserinfo().copy(
                member_id = info.member_id,
                source_member = info.source_member,
                username = info.username,
                nickname = info.nickname,
                mobile = info.mobile,
                email = info.email,
                status = info.status,
                headimg = info.headimg,
                invite_code = info.invite_code,
                realname = info.realname,
                sex = info.sex,
                birthday = info.birthday,
                point = info.point,
                balance_money = info.balance_money,
                sign_time = info.sign_time,
                password = info.password,
                cycle_sigin = info.cycle_sigin,
                sign_days_series = info.sign_days_series,
                exchange_money = info.exchange_money
            ))

            // The merged object is read back from Api, so the layout shows exactly what was
            // stored.
            binding.setUserinfo(Api.getUserinfo())
        }

    }

    private fun updateNickName(nickname: String) {
        bubbleDialog.b("更新中...")
        scopeDialog(bubbleDialog) {
            Post<Empty2Bean>(Api.getBaseUrl() + "/api/Member/modifynickname") {
                param("nickname", nickname)
                converter = ResultConverter()
            }.await()
            // These lines run only after await returns, so a failed request leaves the stored
            // nickname and the layout unchanged.
            val cur = Api.getUserinfo()
            cur.nickname = nickname
            Api.setUserinfo(cur)
            binding.setUserinfo(cur)
            toast("昵称更新成功")
        }
    }

    private fun showAvatarPopup() {
        XPopup.Builder(currentAppCompatActivity).asCustom(
            AvatarPopup(currentAppCompatActivity) { url ->
                val cur = Api.getUserinfo()
                cur.headimg = url
                Api.setUserinfo(cur)
                binding.setUserinfo(cur)
            }
        ).show()
    }

    private fun showForgotPasswordEntry() {
        val email = Api.getUserinfo().email
        // Resetting the password needs an email on the account. With an empty email, the confirm
        // button leads to email binding instead, and cancel has no listener.
        if (email.isNotEmpty()) {
            XPopup.Builder(currentAppCompatActivity).asCustom(
                ForgotPasswordPopup(currentAppCompatActivity) {
                    toast("密码找回成功，请使用新密码登录")
                    // This is the same reset as after a password change: stored info becomes a new
                    // Userinfo and the screen closes.
                    Api.setUserinfo(Userinfo())
                    finish()
                }
            ).show()
        }else{
            XPopup.Builder(currentAppCompatActivity).asConfirm(
                "提示",
                "请先绑定邮箱后再找回密码",
                "取消",
                "确认",
                { showEmailBindingPopup() },
                null,
                false
            ).show()
        }
    }

    fun showEmailBindingPopup() {
        // hasEmail is read once, before the popup opens. If the email is empty, the popup opens in
        // bind mode and the toast later says "绑定", even though an email now exists.
        val hasEmail = Api.getUserinfo().email.isNotEmpty()
        XPopup.Builder(currentAppCompatActivity).asCustom(
            EmailBindingPopup(currentAppCompatActivity, isModify = hasEmail) {
                // The success callback re-reads Api rather than taking a value, so it relies on
                // the popup having stored the new email.
                binding.setUserinfo(Api.getUserinfo())
                toast("邮箱${if (hasEmail) "修改" else "绑定"}成功")
            }
        ).show()
    }


    fun logout() {
        bubbleDialog.b("退出中...")
        scopeDialog(bubbleDialog) {
            Post<Empty2Bean>(Api.getLogoutUrl()) {
                converter = ResultConverter()
            }.await()
        }.finally {
            // The finally block runs whether the logout request succeeds or fails, so local login
            // state is cleared and the screen closes in both cases.
            Api.setUserinfo(Userinfo())
            finish()
        }
    }

    companion object{
        const val zeroCode = 0
    }
}
