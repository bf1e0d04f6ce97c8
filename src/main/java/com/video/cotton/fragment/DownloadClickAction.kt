/*
 * Handles the download button in three ways. A live stream only shows a toast. When
 * Api.canDownload() is true, a DownPopup opens with a callback that does nothing. Otherwise an
 * AdTipPopup is shown first, carrying a SelectDownSourceAction built with the clicked position.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.drake.tooltip.toast
import com.lxj.xpopup.XPopup
import com.video.cotton.model.Api
import com.video.cotton.weight.AdTipPopup
import com.video.cotton.weight.DownPopup

/** 下载 */
internal class DownloadClickAction(private val fragment: DetailsFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        if (fragment.viewModel.detail.isLive) toast("直播不支持下载")
        else if (Api.canDownload()) XPopup.Builder(fragment.requireContext())
            .asCustom(DownPopup(fragment.requireContext(), fragment.viewModel, NoopIntAction))
            .show()
        else XPopup.Builder(fragment.requireContext())
            .asCustom(AdTipPopup(fragment.requireContext(), 0, SelectDownSourceAction(fragment, i)))
            .show()
    }

}
