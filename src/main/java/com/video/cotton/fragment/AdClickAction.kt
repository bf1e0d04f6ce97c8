/*
 * Handles a click in the details list: when EasyAd.b() is true it shows an AdTipPopup built with 1
 * and a RewardZeroAction, otherwise it calls the fragment's putCui directly.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.quaterex.EasyAd
import com.lxj.xpopup.XPopup
import com.video.cotton.weight.AdTipPopup

/** 催更 */
internal class AdClickAction(private val fragment: DetailsFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, p: Int) {
        if (EasyAd.b()) XPopup.Builder(fragment.requireActivity())
            .asCustom(AdTipPopup(fragment.requireActivity(), 1, RewardZeroAction(fragment)))
            .show()
        else
            fragment.putCui()
    }

}
