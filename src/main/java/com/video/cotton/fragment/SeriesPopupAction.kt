/*
 * Opens a SeriesPopup over the fragment's view model when the item is clicked, handing it a
 * ScrollToSeriesAction bound to the same fragment and model. Both click arguments are ignored.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.lxj.xpopup.XPopup
import com.video.cotton.weight.SeriesPopup

internal class SeriesPopupAction(
    private val fragment: DetailsFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val model = fragment.viewModel
        XPopup.Builder(fragment.requireContext())
            .asCustom(SeriesPopup(fragment.requireContext(), model, ScrollToSeriesAction(fragment, model)))
            .show()
    }

}
