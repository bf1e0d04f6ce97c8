/*
 * Applies brightness only when a seek-bar drag ends. It unchecks auto brightness, applies the
 * released progress and stores it under shared_read_brightness. Progress changes during the drag
 * do nothing.
 */
package app.ui.readsetting

import android.widget.SeekBar
import app.setting.ReadSettingManager
import app.util4.BrightnessUtil
import com.lanrorex.novel.databinding.PopupReadSettingBinding
import com.lanrorex.novel.dialog.ReadSettingPopup

class BrightnessSeekListener(private val binding: PopupReadSettingBinding, private val popup: ReadSettingPopup) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) = with(binding) {
        val progress = seekBar.progress
        // Manual dragging turns off auto mode, the same way the step buttons do.
        if (brightnessAutoBox.isChecked) brightnessAutoBox.isChecked = false
        val popup = popup
        BrightnessUtil.setBrightness(popup.activity, progress)
        ReadSettingManager.getInstance().preferences.putInt("shared_read_brightness", progress)
        Unit
    }
}
