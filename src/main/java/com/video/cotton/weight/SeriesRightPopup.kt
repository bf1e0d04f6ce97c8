/*
 * A side drawer popup that lists a video's episodes in a grid, taking the list and the current
 * episode index from the shared DetailsViewModel. onCreate binds the inflated layout, writes a
 * heading with the episode count, sets the grid columns and spacing, and sends item clicks back to
 * the view model. It then scrolls to the current episode. getImplLayoutId supplies the layout that
 * popupImplView comes from, which the binding relies on.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.AbsoluteSizeSpan
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.g
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.drake.tooltip.b
import com.lxj.xpopup.core.DrawerPopupView
import com.video.cotton.bean.SeriesData
import com.video.cotton.databinding.SeriesRightPopupBinding
import com.video.cotton.ui.DetailsViewModel
import com.ybioqcn.nkg.R
import kotlinx.coroutines.delay

@SuppressLint("ViewConstructor")
class SeriesRightPopup(context: Context, private val detailsViewModel: DetailsViewModel) :
    DrawerPopupView(context) {

    val downloadMode = false

    override fun onCreate() {
        super.onCreate()
        val binding = SeriesRightPopupBinding.bind(popupImplView)

        // Kept as a helper so seriesIndex is read when the scroll runs, not when the list is first
        // set up.
        fun scrollIndex() = binding.seriesList.scrollToPosition(detailsViewModel.videoData.seriesIndex)

        detailsViewModel.detail.apply {
            val data = seriesList
            // The count goes in parentheses with a colour span and a 12dp size span; for example,
            // 24 episodes gives the heading followed by "(24)".
            binding.countView.text = (if (downloadMode) "选择下载" else "选集").addSpan(
                "(${data.size})",
                arrayOf(ColorSpan(), AbsoluteSizeSpan(12, true))
            )
            // The type name "综艺" gets 2 columns, and every other type gets 5.
            binding.seriesList.grid(
                when (type_name) {
                    "综艺" -> 2
                    else -> 5
                }
            ).divider {
                setDivider(15, true)
                orientation = DividerOrientation.GRID
                // These flags also space the outer edges and the area below the last row.
                includeVisible = true
                includeLastLine = true
            }.setup {
                addType<SeriesData>(R.layout.item_series_right_popup)
                onClick(R.id.fr_series) {
                    if (downloadMode) when (getModel<SeriesData>().downImgId) {
                        R.mipmap.down -> {
                            b("取消下载")
                            detailsViewModel.removeDownload(layoutPosition)
                        }

                        R.mipmap.down_finish -> b("已下载完成")
                        else -> this@SeriesRightPopup.g {
                            detailsViewModel.addDownload(layoutPosition, -1)
                            b("添加下载")
                        }
                    } else {
                        // The list holds one item type and uses data unchanged, so layoutPosition
                        // is also the index into seriesList.
                        detailsViewModel.playNextSeries(layoutPosition)
                        dismiss()
                    }
                }
            }.models =
                data

            // Wait briefly so the list is laid out before jumping to the current episode
            this@SeriesRightPopup.g {
                delay(50)
                scrollIndex()
            }
        }

    }

    /**
     * The popup inflates this layout as popupImplView before onCreate binds to it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.series_right_popup
    }
}
