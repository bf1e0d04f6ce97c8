/*
 * Opens a SourcePopup over the view model so the playback source can be switched, but only when
 * there is another choice. Otherwise it shows a toast and returns.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.drake.tooltip.ToastKt
import com.lxj.xpopup.core.BasePopupView
import com.video.cotton.weight.SourcePopup
import com.lxj.xpopup.core.PopupInfo as PopupOptions

class SourceClick(private val fragment: DetailsFragment): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, its: Int) {
        fragment.getViewModel().apply {
            // This is true if there is more than one player or the current player has more than
            // one parse entry; one player with one entry gives false.
            val hasOtherSource = if (detail.players.size > 1 || detail.curPlayer.parseList.size > 1) true else false
            if (!hasOtherSource) {
                ToastKt.b("暂无其他播放源")
                // This leaves the apply block, which is the whole method, so no popup is built.
                return@apply
            }
            fragment.requireContext()
            val popupInfo = PopupOptions()
            val view: BasePopupView = SourcePopup(fragment.requireContext(), fragment.getViewModel())
            view.popupInfo = popupInfo
            view.show()
        }
    }
}
