/*
 * Toggles the history list between all entries and the first six when its icon is clicked, and
 * swaps the icon to match. The expanded state is kept in the activity's searchPending flag, which
 * SearchBindHolder reads on rebind.
 */
package com.video.cotton.ui

import android.view.View
import com.drake.brv.utils.models
import com.video.cotton.R
import com.video.cotton.bean.HistoryData
import com.video.cotton.databinding.ItemHistoryBinding

class ExpandHistoryClickListener(private val activity: SearchActivity, private val binding: ItemHistoryBinding, private val data: HistoryData) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.searchPending = !activity.searchPending
        binding.historyRecycler.models =
            if (activity.searchPending) {
                binding.icon.setImageResource(R.mipmap.iv_retract)
                data.historyList
            } else {
                binding.icon.setImageResource(R.mipmap.iv_expand)
                // take(6) returns the whole list when it has six or fewer entries.
                data.historyList.take(6)
            }
    }
}
