/*
 * Reacts to the auto-brightness checkbox. When it is checked, the brightness BrightnessUtil reads
 * back is applied; when it is unchecked, the seek bar's value is applied. Either way the choice is
 * saved under shared_read_is_brightness_auto.
 */
package app.ui.readsetting

import android.widget.CompoundButton
import app.setting.ReadSettingManager
import app.util4.BrightnessUtil
import com.lanrorex.novel.databinding.PopupReadSettingBinding
import com.lanrorex.novel.dialog.ReadSettingPopup

class AutoBrightnessListener(private val popup: ReadSettingPopup, private val binding: PopupReadSettingBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = with(binding) {
        val popup = popup
        if (isChecked) {
            BrightnessUtil.setBrightness(popup.activity, BrightnessUtil.getBrightness(popup.activity))
        } else {
            BrightnessUtil.setBrightness(popup.activity, brightnessSeekBar.progress)
        }
        // Only the flag is stored here, not a brightness level.
        ReadSettingManager.getInstance().preferences.putBoolean("shared_read_is_brightness_auto", isChecked)
        Unit
    }
}
