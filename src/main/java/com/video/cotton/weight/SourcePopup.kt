/*
 * Shows a bottom sheet that lists the players in detailsViewModel.detail.players in a three-column
 * grid. Each grid cell contains its own horizontal list of that player's Parse entries. Tapping a
 * player's title calls changeSource with that player's index and 0. Tapping a Parse entry calls
 * changeSource with the player index and the entry's index. Both taps then dismiss the sheet.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.h_2
import com.video.cotton.R
import com.video.cotton.bean.Parse
import com.video.cotton.bean.Player
import com.video.cotton.databinding.ItemSourceBinding
import com.video.cotton.databinding.PopupSourceBinding
import com.video.cotton.ui.DetailsViewModel

@SuppressLint("ViewConstructor")
class SourcePopup(context: Context, val detailsViewModel: DetailsViewModel) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        PopupSourceBinding.bind(popupImplView).run binding@{
            recyclerSource.grid(3).divider {
                orientation = DividerOrientation.GRID
                includeVisible = true
                setDivider(20)
            }.setup {
                addType<Player>(R.layout.item_source)
                // The nested list's layout, divider and item type are set once per created view
                // holder, so a recycled cell reuses its inner adapter and onBind only has to swap
                // models and the click handler.
                onCreate {
                    getBinding<ItemSourceBinding>().run {
                        sourceList.linear(RecyclerView.HORIZONTAL).divider {
                            orientation = DividerOrientation.GRID
                            includeVisible = true
                            setDivider(10)
                        }.setup {
                            addType<Parse>(R.layout.item_parse)
                        }
                    }
                }
                onBind {
                    val item = getModel<Player>()
                    // Position of the source row; the clicked line supplies the second index
                    val sourcePosition = modelPosition
                    getBinding<ItemSourceBinding>().run {
                        val adapter = sourceList.bindingAdapter
                        adapter.onClick(R.id.tv_parse) {
                            // Inside this handler, modelPosition comes from the inner Parse
                            // adapter, which is why the outer index had to be captured in
                            // sourcePosition first.
                            detailsViewModel.changeSource(sourcePosition, modelPosition)
                            dismiss()
                        }
                        // For example, binding player 2 with three parses means tapping the third
                        // one calls changeSource(2, 2).
                        adapter.models = item.parseList
                    }
                }
                onClick(R.id.tv_source) {
                    // Tapping the player title picks the first parse of that player (index 0).
                    detailsViewModel.changeSource(modelPosition, 0)
                    dismiss()
                }
            }
            // Models are assigned after setup so the adapter already exists when the list is
            // filled.
            recyclerSource.models = detailsViewModel.detail.players
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_source
    }

    override fun getPopupHeight(): Int {
        // The height is 0.4 times the value from h_2.o, truncated toward zero.
        return (h_2.o(context) * .4).toInt()
    }
}
