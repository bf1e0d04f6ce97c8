/*
 * Shows a drawer that lists six fixed screen display modes, reusing the speed-selection layouts.
 * Each row's position in speeds is the value stored in Play.screenScale, so the row whose index
 * equals the current setting is highlighted. A tap writes the new index, reports it to the caller
 * and closes the drawer.
 */
package com.core.video.weight

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.content.Context
import com.core.video.R
import com.core.video.databinding.ItemSpeedBinding
import com.core.video.databinding.PopupSpeedBinding
import com.core.video.help.PlayerInitializer.Play
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView

@SuppressLint("ViewConstructor")
class ScreenPopup(context: Context, private val onSpeedSelected: (index: Int) -> Unit) :
    DrawerPopupView(context) {

    /**
     * Order matters, because a position here is the stored scale value: the third entry, "4:3",
     * maps to screenScale 2.
     */
    private val speeds = listOf("默认", "16:9", "4:3", "填充", "原画", "居中")

    override fun getImplLayoutId(): Int {
        return R.layout.popup_speed
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupSpeedBinding>(popupImplView)!!
        binding.speedRecycler.linear()
        binding.speedRecycler.setup {
            addType<String>(R.layout.item_speed)
            onBind {
                val binding = getBinding<ItemSpeedBinding>()
                binding.speedView.text = getModel<String>()
                binding.speedView.isSelected = Play.screenScale == modelPosition
            }
            R.id.tv_speed.onClick {
                val index = modelPosition
                // The global value is written before the callback, so onSpeedSelected already sees
                // the new screenScale; index and modelPosition are the same number.
                Play.screenScale = index
                onSpeedSelected(modelPosition)
                dismiss()
            }
        }.models = speeds
    }
}
