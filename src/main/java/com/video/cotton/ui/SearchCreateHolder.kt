/*
 * Sets up the nested recycler inside a created search-page row so that SearchBindHolder only has
 * to feed it data. History rows get a FlexboxLayoutManager on the activity's current AppCompat
 * context plus the history decoration and adapter configs. Every other type gets a two-column grid
 * with the hot configs.
 */
package com.video.cotton.ui

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.video.cotton.R
import com.video.cotton.databinding.ItemHistoryBinding
import com.video.cotton.databinding.ItemHotBinding

class SearchCreateHolder(private val activity: SearchActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, type: Int) {
        if (holder.itemViewType == R.layout.item_history) {
            val mBinding = holder.getBinding<ItemHistoryBinding>()
            val rv = mBinding.historyRecycler
            rv.layoutManager = FlexboxLayoutManager(activity.getCurrentAppCompatActivity())
            rv.divider(HistoryDecorationConfig)
            rv.setup(HistoryAdapterConfig)
        } else {
            val mBinding = holder.getBinding<ItemHotBinding>()
            val rv = mBinding.recycler
            rv.grid(2)
            rv.divider(HotDecorationConfig)
            rv.setup(HotAdapterConfig)
        }
    }
}
