/*
 * Handles a tap on an episode item by passing holder.c() to the view model's playNextSeries. It
 * then sets the episode list's data again from adapter.t, so the list is rebound after the switch.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.video.cotton.databinding.DetailsHeaderBinding
import recycler.setData

internal class SeriesItemClick(private val fragment: DetailsFragment,private val binding: DetailsHeaderBinding,private val adapter: BindingAdapter): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.getViewModel().playNextSeries(holder.c())

        // 重新设置集数列表的数据
        binding.recyclerSeries.setData(adapter.t)
    }

}
