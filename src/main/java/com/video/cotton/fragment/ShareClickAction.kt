/*
 * Handles the share button in one of three ways. When the share type is "text", it builds the
 * share string and shows it in a SharePopup. Otherwise, with a non-empty token, it calls
 * getShareVideoImg, and with no token it starts LoginActivity instead.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.cotton.app.R
import com.core.engine.weight.SharePopup
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.XPopup
import com.video.cotton.model.Api
import com.video.cotton.ui.LoginActivity
import app.ui2.getStringById

/** 分享 */
internal class ShareClickAction(private val fragment: DetailsFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, p: Int) {
        if (Api.getWatchVideoData2().shareType == "text") {
            // share_content is filled with the video title, the app name and the share URL in that
            // order. A non-empty share code is then added on a new line after the invite-code
            // label.
            val format = getStringById(R.string.share_content).format(fragment.viewModel.detail.title, getStringById(com.qq.e.R.string.app_name), Api.getShareUrl2()).run {
                if (Api.getShareCode2().isEmpty()) return@run this
                else return@run "${this}\n我的邀请码:${Api.getShareCode2()}"
            }
            XPopup.Builder(fragment.requireContext())
                .asCustom(SharePopup(fragment.requireContext(), format))
                .show()
        } else if (Api.getToken2().isEmpty().not()) fragment.getShareVideoImg()
        else {
            val context = fragment.context
            // Without a context, a bare Intent is started in place of the login screen.
            fragment.startActivity(if (context != null) Intent(context, LoginActivity::class.java) else Intent())
        }
    }

}
