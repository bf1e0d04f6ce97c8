/*
 * Runs a search in the activity with the tapped history entry's key; SearchBindHolder attaches it
 * to tv_key clicks.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.video.cotton.bean.DBHistory

class HistoryKeyClickListener(private val activity: SearchActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.d<DBHistory>()
        activity.performSearch(item.key)
    }
}
