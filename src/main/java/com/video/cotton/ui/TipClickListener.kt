/*
 * Runs a search in the activity with the tapped tip item's vod_name, so choosing a suggestion
 * searches that title.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.video.cotton.bean.TipData

class TipClickListener(private val activity: SearchActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.d<TipData.TipDataItem>()
        activity.performSearch(item.vod_name)
    }
}
