/*
 * Drives the danmu size seek bar: each progress change labels the value as a percent and stores it
 * as the shared Danmu scale, which the controller's danmu view then reapplies.
 */
package app.barrage

import android.widget.SeekBar
import com.core.video.databinding.PopupBarrageBinding
import com.core.video.help.PlayerInitializer.Danmu
import com.core.video.videocontroller.StandardVideoController
import com.core.video.weight.BarragePopup

class DanmuSizeSeekListener(
    @JvmField val binding: PopupBarrageBinding,
    @JvmField val popup: BarragePopup
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The label and the stored scale use the same raw progress, so 120 shows "120%" and sets
        // scale 120.
        binding.danmuSizeText.text = "$progress%"
        // Danmu.scale is set before applyScale so the view reads the new value.
        Danmu.scale = progress
        (popup.videoController as StandardVideoController?)?.danmuView?.applyScale()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
