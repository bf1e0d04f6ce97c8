/*
 * On click, opens an IntroductionPopup with default popup options for the video detail. The detail
 * is read from the view model at click time, so the popup shows the latest loaded data.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BasePopupView
import com.video.cotton.weight.IntroductionPopup
import com.lxj.xpopup.core.PopupInfo as PopupOptions

class ShowIntroductionClick(private val fragment: DetailsFragment): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, its: Int) {
        val detail = fragment.getViewModel().detail
        fragment.requireContext()
        val popupInfo = PopupOptions()
        val view: BasePopupView = IntroductionPopup(fragment.requireContext(),detail)
        view.popupInfo = popupInfo
        view.show()
    }
}
