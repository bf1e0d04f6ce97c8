/*
 * Shows a side drawer listing fixed playback speeds in a RecyclerView set up with BRV. The entry
 * equal to the current speed is marked selected. Tapping an entry passes its value as a Float to
 * onSpeed and then closes the drawer.
 */
package com.core.video.weight

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.core.video.R
import com.core.video.databinding.ItemSpeedBinding
import com.core.video.databinding.PopupSpeedBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView

/** Side drawer listing the playback speeds; the current one ([current], as shown) is selected. */
@SuppressLint("ViewConstructor")
class SpeedPopup(context: Context, private val current: String, private val onSpeed: (Float) -> Unit) :
    DrawerPopupView(context) {

    /**
     * Shown as written and parsed to Float when bound and when tapped.
     */
    private val speeds = listOf("0.5", "0.75", "1.0", "1.25", "1.5", "2.0")

    override fun getImplLayoutId(): Int = R.layout.popup_speed

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupSpeedBinding>(popupImplView)!!
        binding.speedRecycler.linear()
        binding.speedRecycler.setup {
            addType<String>(R.layout.item_speed)
            onBind {
                val item = getBinding<ItemSpeedBinding>()
                val speed = getModel<String>()
                item.speedView.text = speed
                // Compares as numbers so "1" matches "1.0"; an unparsable current gives null and
                // selects nothing.
                item.speedView.isSelected = speed.toFloat() == current.toFloatOrNull()
                item.speedView.setOnClickListener {
                    onSpeed(speed.toFloat())
                    // Closes the drawer only after the new speed has been handed over.
                    dismiss()
                }
            }
        }.models = speeds
    }
}
