/*
 * Runs a search in the activity with the tapped hot entry's title; SearchBindHolder attaches it to
 * ll_item clicks.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.video.cotton.bean.ConfigData

class HotClickListener(private val activity: SearchActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.d<ConfigData.SearchHot>()
        activity.performSearch(item.title)
    }
}
