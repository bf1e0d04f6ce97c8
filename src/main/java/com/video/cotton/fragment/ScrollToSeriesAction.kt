/*
 * Scrolls the header's series list to the model's current series index; the safe calls make it do
 * nothing while headerBinding or its list is null.
 */
package com.video.cotton.fragment

import com.video.cotton.ui.DetailsViewModel

/** 跳转当前集数 */
internal class ScrollToSeriesAction(
    private val fragment: DetailsFragment,
    private val model: DetailsViewModel
) : () -> Unit {

    override fun invoke() {
        fragment.headerBinding?.recyclerSeries?.scrollToPosition(model.videoData.seriesIndex)
    }

}
