/*
 * A centered popup shows the notice content as HTML, with clickable links, at a fixed height.
 * Pressing OK stores a hash of the content and the oneread flag in Api, then closes the popup.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import click.throttleClick
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.bean.ConfigData
import com.video.cotton.databinding.PopupNoticeBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import ext.dpToPx
import util.HashUtils

@SuppressLint("ViewConstructor")
class NoticePopup(context: Context, val notice: ConfigData.Notice) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_notice
    }

    override fun getPopupHeight(): Int {
        // Converts 500dp to pixels for the current screen density.
        return context.dpToPx(500f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupNoticeBinding.bind(getPopupImplView())
        binding.tvNoticeContent.text = Html.fromHtml(notice.content, Html.FROM_HTML_MODE_LEGACY)
        // 使文字中的链接可以点击
        binding.tvNoticeContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvNoticeContent.setLinksClickable(true)

        binding.tvOk.throttleClick {
            Api.noticeMd5 = HashUtils.hash(notice.content)
            // Only "0" makes this true; any other oneread value sets it false.
            Api.isFirstNotice = notice.oneread == "0"
            dismiss()
        }
    }


}
