/*
 * Acts only on details_header holders: the collect icon shows selected when the view model's
 * collectData id is positive, and the episode list is reloaded from detail.seriesList.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.video.cotton.databinding.DetailsHeaderBinding
import com.ybioqcn.nkg.R
import recycler.setData

class BindHeaderHolder(private val fragment: DetailsFragment): (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        if (it.itemViewType == R.layout.details_header) {
            val binding = it.getBinding<DetailsHeaderBinding>()
            // An id of 0 or below leaves the icon unselected.
            binding.ivCollect.isSelected = fragment.getViewModel().collectData.id > 0
            binding.recyclerSeries.apply {
                setData(fragment.getViewModel().detail.seriesList)
            }
        }
    }
}
