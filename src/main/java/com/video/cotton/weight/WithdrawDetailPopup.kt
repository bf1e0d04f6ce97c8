/*
 * Shows a centered popup with the details of one withdrawal. WithdrawDetailData goes straight into
 * the data-binding layout, and the close button dismisses the popup.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import click.throttleClick
import com.lxj.xpopup.core.CenterPopupView
import com.video.app.R
import com.video.cotton.bean.WithdrawDetailData
import com.video.cotton.databinding.PopupWithdrawDetailBinding

/**
 * Description: 提现详情弹窗
 */
@SuppressLint("ViewConstructor")
@Keep
class WithdrawDetailPopup(
    context: Context,
    private val withdrawDetail: WithdrawDetailData
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_withdraw_detail

    override fun onCreate() {
        super.onCreate()
        
        // The binding is kept only in a local variable because nothing on the view changes after
        // creation.
        val binding = PopupWithdrawDetailBinding.bind(popupImplView)
        
        // 设置提现详情数据
        binding.withdrawDetail = withdrawDetail
        
        // 关闭按钮点击事件
        binding.btnClose.throttleClick {
            dismiss()
        }
    }
}
