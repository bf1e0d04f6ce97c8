/*
 * Lowers brightness one step on click. It unchecks auto brightness, then, if the seek bar is above
 * 0, moves it down, applies the level and saves it under shared_read_brightness.
 */
package app.ui.readsetting

import android.view.View
import app.setting.ReadSettingManager
import app.util4.BrightnessUtil
import com.lanrorex.novel.databinding.PopupReadSettingBinding
import com.lanrorex.novel.dialog.ReadSettingPopup

class BrightnessDecreaseClick(private val binding: PopupReadSettingBinding, private val popup: ReadSettingPopup) : View.OnClickListener {
    override fun onClick(view: View) = with(binding) {
        val popup = popup
        if (brightnessAutoBox.isChecked) brightnessAutoBox.isChecked = false
        val progress: Int = brightnessSeekBar.progress - 1
        // At progress 0 the step would give -1, so nothing changes.
        if (progress >= 0) {
            brightnessSeekBar.progress = progress
            BrightnessUtil.setBrightness(popup.activity, progress)
            ReadSettingManager.getInstance().preferences.putInt("shared_read_brightness", progress)
        }
        Unit
    }
}
