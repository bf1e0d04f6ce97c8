/*
 * Toggles the collect icon in the details header and mirrors the new state in the view model:
 * selected saves the favorite, unselected deletes it.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.video.cotton.databinding.DetailsHeaderBinding

/** 添加收藏 */
internal class FavoriteToggleAction(private val fragment: DetailsFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, p: Int) {
        // The flip runs before the check, so the branch reads the new state.
        holder.getBinding<DetailsHeaderBinding>().ivCollect.apply { isSelected = isSelected.not() }.apply {
            if (isSelected) fragment.viewModel.saveVideoCollect()
            else fragment.viewModel.delVideoCollect()
        }
    }

}
