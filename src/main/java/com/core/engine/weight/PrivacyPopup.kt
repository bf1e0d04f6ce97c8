/*
 * Centered privacy-consent popup whose body text turns the two agreement titles into green
 * clickable links that report to PrivacyCallback. onCreate binds the inflated layout, builds the
 * spanned text, and wires the cancel and confirm buttons to listener objects that receive this
 * popup.
 */
package com.core.engine.weight

import android.annotation.SuppressLint
import android.content.Context
import com.core.engine.R
import com.core.engine.databinding.PopupPrivacyBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.h_2
import app.ui.listener.ActionClickListener
import app.ui.listener.PopupCancelListener
import android.text.method.LinkMovementMethod as ClickableLinkMovement
import androidx.databinding.DataBindingUtil
import app.ui2.getColorValue
import app.ui2.getStringById
import app.text.ClickableLinkSpan
import spanutil.SpanUtils

@SuppressLint("ViewConstructor")
class PrivacyPopup(
    context: Context,
    val callback: PrivacyCallback
) : CenterPopupView(context) {


    // 隐私弹窗的操作回调
    interface PrivacyCallback {
        /**
         * Only onPrivacyPolicy and service are called from within this class, through the two link
         * spans.
         */
        fun onPrivacyPolicy()
        fun service()
        fun cancel()
        fun onAgree()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy
    }

    override fun getMaxHeight(): Int {
        return (h_2.o(context) * 0.4).toInt()
    }
    companion object {
        const val INITIAL_VALUE = 0

    }
    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupPrivacyBinding>(popupImplView)!!
        // 将文案中的协议名称替换为可点击的链接
        var spanned = SpanUtils.replaceWithSpan(getStringById(R.string.privacy_content), "《隐私政策》".toRegex()) {
            ClickableLinkSpan(getColorValue(R.color.text_green)) {
                callback.onPrivacyPolicy()
            }
        }
        // Works on the result of the first replacement, so both links end up in the same text.
        spanned = SpanUtils.replaceWithSpan(spanned, "《用户协议》".toRegex())
        {
            ClickableLinkSpan(getColorValue(R.color.text_green)) {
                callback.service()
            }
        }
        // A TextView needs a link movement method before taps on clickable spans reach their
        // handlers; without it the links are drawn but do not respond.
        binding.privacyText.setMovementMethod(ClickableLinkMovement.getInstance())
        binding.privacyText.setText(spanned)
        binding.cancelText.setOnClickListener(PopupCancelListener(this))
        binding.okText.setOnClickListener(ActionClickListener(this, INITIAL_VALUE))
    }
}
