/*
 * Bottom popup that shows a Detail through the popup_intro data-binding layout, closes when the
 * title bar's back action fires, and caps its height at 60% of XPopupUtils.o.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.bean.Detail
import com.video.cotton.databinding.PopupIntroBinding
import com.ybioqcn.nkg.R
import titlebar.TitleBarListener

@SuppressLint("ViewConstructor")
class IntroductionPopup(
    context: Context,
    private val detail: Detail
) : BottomPopupView(context) {


    override fun onCreate() {
        super.onCreate()

        // Binds to popupImplView, which is inflated from getImplLayoutId.
        val binding = PopupIntroBinding.bind(popupImplView)
        // 点击标题栏返回时关闭弹窗
        binding.titleBar.setTitleBarListener(object : TitleBarListener {
            override fun onBackClick() {
                dismiss()
            }
        })
        // Set once here and never updated, so later changes to the Detail object are not pushed to
        // the layout.
        binding.detail = detail
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_intro
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.o(context) * 0.6).toInt()
    }
}
