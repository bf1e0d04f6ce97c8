/*
 * Binds the search page's rows by view type: item_history rows get history data, and every other
 * type is treated as the hot row. Each branch passes the row's list and a click listener that
 * searches in the activity to the nested recycler's adapter. The history row also wires its clear
 * and expand icons, and it reads searchPending so that a rebind keeps the state
 * ExpandHistoryClickListener last set.
 */
package com.video.cotton.ui

import androidx.core.view.isVisible
import app.ui2.setOnDebouncedClickListener
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.video.cotton.R
import com.video.cotton.bean.HistoryData
import com.video.cotton.bean.HotData
import com.video.cotton.databinding.ItemHistoryBinding
import com.video.cotton.databinding.ItemHotBinding

class SearchBindHolder(private val activity: SearchActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType == R.layout.item_history) {
            val mData: HistoryData = holder.d()
            val mBinding = holder.getBinding<ItemHistoryBinding>()
            val historyAdapter = mBinding.historyRecycler.bindingAdapter
            historyAdapter.u(
                if (mData.historyList.size > 6 && !activity.searchPending) {
                    mBinding.icon.isVisible = true
                    mBinding.icon.setImageResource(R.mipmap.iv_expand)
                    mData.historyList.take(6)
                } else {
                    mBinding.icon.setImageResource(R.mipmap.iv_retract)
                    mData.historyList
                }
            )
            historyAdapter.p(R.id.tv_key, HistoryKeyClickListener(activity))
            mBinding.clearIcon.setOnDebouncedClickListener(ClearHistoryClickListener(activity))
            mBinding.icon.setOnDebouncedClickListener(ExpandHistoryClickListener(activity, mBinding, mData))
        } else {
            val mData: HotData = holder.d()
            val mBinding = holder.getBinding<ItemHotBinding>()
            val hotAdapter = mBinding.recycler.bindingAdapter
            hotAdapter.u(mData.hotList)
            hotAdapter.p(R.id.ll_item, HotClickListener(activity))
        }
    }
}
