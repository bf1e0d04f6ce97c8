package com.lanrorex.novel.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lanrorex.novel.R
import com.lanrorex.novel.databinding.PopupRetryBookBinding
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asked when a chapter failed to load: [onChoice] gets 0 to try the chapter again, 1 to change
 * the book's source; the popup closes either way.
 */
@SuppressLint("ViewConstructor")
class RetryBookPopup(context: Context, private val onChoice: (Int) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_retry_book

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupRetryBookBinding>(popupImplView) ?: return
        binding.tipText.text = "\u7ae0\u8282\u52a0\u8f7d\u5931\u8d25"
        binding.retryText.text = "\u91cd\u8bd5"
        binding.changeText.text = "\u6362\u6e90"
        binding.retryText.setOnClickListener {
            dismiss()
            onChoice(0)
        }
        binding.changeText.setOnClickListener {
            dismiss()
            onChoice(1)
        }
    }
}
