/*
 * Bottom sheet built from popup_share: when created, its close button dismisses the sheet and each
 * of four share rows passes the same content to LShareUtil.share with its own target tag, every
 * click going through throttleClick.
 */
package com.core.engine.weight

import android.annotation.SuppressLint
import android.content.Context

import com.core.engine.R
import com.core.engine.databinding.PopupShareBinding
import com.core.engine.model.LShareUtil
import com.lxj.xpopup.core.BottomPopupView

import click.throttleClick

@SuppressLint("ViewConstructor")
class SharePopup(context: Context, private val content: String) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view the popup inflates from getImplLayoutId, so this binding only
        // matches while that method returns popup_share.
        val binding = PopupShareBinding.bind(popupImplView)
        binding.ivClose.throttleClick {
            dismiss()
        }
        binding.llQq.throttleClick {
            LShareUtil.share(content, "QQ")
        }
        binding.llQz.throttleClick {
            LShareUtil.share(content, "QQ_ZONE")
        }
        binding.llWx.throttleClick {
            LShareUtil.share(content, "WX")
        }
        binding.llCircle.throttleClick {
            LShareUtil.share(content, "WX_CIRCLE")
        }
    }

    override fun getImplLayoutId() = R.layout.popup_share
}
