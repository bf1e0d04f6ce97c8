/*
 * Sets up a details_header holder. It reads the danmaku preference into the fragment, wires the
 * danmaku toggle and send taps, and loads a native ad into the header container. It then
 * configures the episode list and stores the binding on the fragment.
 */
package com.video.cotton.fragment

import app.ads.AdLoader
import click.throttleClick
import com.core.video.help.PlayerInitializer.Play
import com.drake.brv.BindingAdapter
import com.video.cotton.databinding.DetailsHeaderBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import com.drake.brv.utils.divider
import recycler.setHoverLinearLayout
import com.drake.brv.utils.setup

internal class DetailsHeaderCreate(private val fragment: DetailsFragment):(BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, its: Int) {
        if (holder.itemViewType == R.layout.details_header) {
            val binding = holder.getBinding<DetailsHeaderBinding>()
            // Stored on the fragment because ToggleDanmakuClick and SendDanmakuClick read and
            // change it after this returns; the label and toggle below start from this value.
            fragment.danmakuEnabled = Play.isShowDanmaku()
            binding.titleView.isFocusable = true
            binding.titleView.isSelected = true
            binding.tvDm.text = if (fragment.danmakuEnabled) "点击发弹幕" else "禁止发弹幕"
            binding.cbDm.isSelected = fragment.danmakuEnabled
            binding.cbDm.throttleClick(block = ToggleDanmakuClick(fragment))
            binding.tvDm.throttleClick(block = SendDanmakuClick(fragment))
            val container = binding.frContainer
            // A loader is created only when the fragment has none, so running this again reuses
            // the same AdLoader.
            fragment.rewardLoader =fragment.rewardLoader ?: AdLoader(this@DetailsHeaderCreate.fragment.getActivityWeakReference())
            fragment.rewardLoader?.loadNativeExpress(Api.getNative2(), container, null)
            binding.recyclerSeries.apply {
                setHoverLinearLayout(14)
                divider(SeriesDecoration)
                setup(SeriesListSetup(fragment,binding))
                // Opens the list at the episode held in videoData.seriesIndex.
                scrollToPosition(fragment.getViewModel().videoData.seriesIndex)
            }
            // Kept on the fragment so the header views stay reachable after this callback ends.
            fragment.headerBinding = binding
        }
    }
}
