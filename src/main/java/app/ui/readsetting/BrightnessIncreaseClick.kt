/*
 * Raises brightness one step on click. It unchecks auto brightness, then, if the seek bar is below
 * its max, moves it up, applies the level and saves it under shared_read_brightness.
 */
package app.ui.readsetting

import android.view.View
import app.setting.ReadSettingManager
import app.util4.BrightnessUtil
import com.lanrorex.novel.databinding.PopupReadSettingBinding
import com.lanrorex.novel.dialog.ReadSettingPopup

class BrightnessIncreaseClick(private val binding: PopupReadSettingBinding, private val popup: ReadSettingPopup) : View.OnClickListener {
    override fun onClick(view: View) = with(binding) {
        val popup = popup
        if (brightnessAutoBox.isChecked) brightnessAutoBox.isChecked = false
        val progress: Int = brightnessSeekBar.progress + 1
        // When progress already equals max, the step goes past it, so nothing changes.
        if (progress <= brightnessSeekBar.max) {
            brightnessSeekBar.progress = progress
            BrightnessUtil.setBrightness(popup.activity, progress)
            ReadSettingManager.getInstance().preferences.putInt("shared_read_brightness", progress)
        }
        Unit
    }
}
