/*
 * Centered popup where the user types an invitation code that goes to
 * MainViewModel.bindParentCode. It closes from the close icon or when bindCode emits, and every
 * dismiss also calls KeyboardUtils.b.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import app.util4.setThrottleClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.video.cotton.databinding.PopupInvitationBinding
import com.video.cotton.ui.MainViewModel
import com.video.cotton.ui.bindParentCode
import com.ybioqcn.nkg.R

@SuppressLint("ViewConstructor")
class InvitationPopup(context: Context, private val mainViewModel: MainViewModel) :
    CenterPopupView(context) {

    /**
     * Because dismiss is overridden here, every close path, including the bindCode observer, runs
     * KeyboardUtils.b after the base dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.b(this)
    }

    override fun onCreate() {
        super.onCreate()

        val binding = PopupInvitationBinding.bind(popupImplView)

        binding.btInvitation.setThrottleClickListener {
            // The text is passed on unchecked, so an empty code is sent as-is.
            mainViewModel.bindParentCode(binding.edBtn.text.toString())
        }
        binding.ivClose.setThrottleClickListener {
            dismiss()
        }

        // 收到绑定结果后关闭弹窗
        mainViewModel.bindCode.observe(this){
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invitation

    }

}
