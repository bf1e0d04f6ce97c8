/*
 * Drives the danmu speed seek bar: each progress change labels the value as a percent, stores it
 * as the shared Danmu speed and has the controller's danmu view reapply it.
 */
package app.barrage

import android.widget.SeekBar
import com.core.video.databinding.PopupBarrageBinding
import com.core.video.help.PlayerInitializer.Danmu
import com.core.video.videocontroller.StandardVideoController
import com.core.video.weight.BarragePopup

class DanmuSpeedSeekListener(
    @JvmField val binding: PopupBarrageBinding,
    @JvmField val popup: BarragePopup
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding.danmuSpeedText.text = "$progress%"
        // A null controller or danmu view skips only the refresh, and the stored speed stays.
        Danmu.speed = progress
        (popup.videoController as StandardVideoController?)?.danmuView?.applySpeed()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
