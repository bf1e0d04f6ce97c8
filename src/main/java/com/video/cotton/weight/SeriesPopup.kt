/*
 * Shows the current detail's episode list in a bottom popup grid and lets the user pick one to
 * play or flip the display order. onCreate binds the layout, fills the grid from
 * viewModel.detail.seriesList, and scrolls to the episode now playing. A tap plays the chosen
 * episode, runs onPick and closes the popup.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.AbsoluteSizeSpan
import app.ui2.setOnDebouncedClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.h_2
import com.video.cotton.bean.SeriesData
import com.video.cotton.databinding.SeriesPopupBinding
import com.video.cotton.ui.DetailsViewModel
import com.ybioqcn.nkg.R
import kotlinx.coroutines.delay
import com.drake.brv.utils.divider as applyDecoration
import com.drake.brv.utils.models
import recycler.setHoverGridLayout
import com.drake.brv.utils.setup
import com.drake.spannable.addSpan

@SuppressLint("ViewConstructor")
class SeriesPopup(
    context: Context,
    val viewModel: DetailsViewModel,
    val onPick: () -> Unit
) : BottomPopupView(context) {
    // true 时为正序
    private var reversed = true

    override fun onCreate() {
        super.onCreate()
        val binding = SeriesPopupBinding.bind(popupImplView)
        val seriesList = viewModel.detail.seriesList
        binding.countView.text = "选择播放".addSpan("(${seriesList.size})", arrayOf(ColorSpan(), AbsoluteSizeSpan(12, true)))
        // Only the one listed type_name value gets two columns; any other value, including an
        // unexpected one, falls back to five.
        val column = when (viewModel.detail.type_name) {
            "综艺" -> 2
            else -> 5
        }
        binding.seriesList.setHoverGridLayout(column)
        binding.seriesList.applyDecoration {
            f(15)
            orientation = DividerOrientation.GRID
            b = true
            c = true
        }

        binding.seriesList.setup {
            addType<SeriesData>(R.layout.item_series_popup)
            R.id.fr_series.onClick {
                val seriesData = getModel<SeriesData>()
                // The index comes from the unsorted seriesList rather than the adapter position,
                // so it stays right after reversing. With 10 episodes shown in reverse, tapping
                // the top item passes 9. indexOf returns the first equal element.
                viewModel.playNextSeries(seriesList.indexOf(seriesData))
                // onPick runs before dismiss, while the popup is still showing.
                onPick()
                dismiss()
            }
        }.models = seriesList
        // 延迟后滚动到当前播放的集
        com.drake.net.utils.b.g(this) {
            delay(50L)
            // The scroll is started after a 50 ms delay; seriesIndex is used directly as a
            // position in the list shown in its original order.
            binding.seriesList.scrollToPosition(viewModel.videoData.seriesIndex)
        }
        binding.sortContainer.setOnDebouncedClickListener {
            when (reversed) {
                true -> {
                    binding.sortView.text = "倒序"
                    reversed = false
                    // reversed() builds a new list and leaves seriesList as it is, so the indices
                    // used by clicks still match.
                    binding.seriesList.models = seriesList.reversed()
                    binding.sortIcon.setBackgroundResource(R.mipmap.iv_dx)
                }

                false -> {
                    binding.sortView.text = "正序"
                    reversed = true
                    binding.seriesList.models = seriesList
                    binding.sortIcon.setBackgroundResource(R.mipmap.iv_zx)
                }
            }
        }
    }


    override fun getMaxHeight(): Int {
        // The popup's height is capped at 60% of the value from h_2.o, with the fraction dropped
        // by toInt.
        return (h_2.o(context) * 0.6).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.series_popup
    }
}
