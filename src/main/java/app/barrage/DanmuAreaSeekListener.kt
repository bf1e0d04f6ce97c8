/*
 * Drives the danmu stroke-width seek bar: each progress change labels the value as a percent,
 * stores it in the shared Danmu settings and has the controller's danmu view reapply it.
 */
package app.barrage

import android.widget.SeekBar
import com.core.video.databinding.PopupBarrageBinding
import com.core.video.help.PlayerInitializer.Danmu
import com.core.video.videocontroller.StandardVideoController
import com.core.video.weight.BarragePopup

class DanmuAreaSeekListener(
    @JvmField val binding: PopupBarrageBinding,
    @JvmField val popup: BarragePopup
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding.danmuStrokeText.text = "$progress%"
        // Stored before the refresh, so a null controller or danmu view skips only the redraw and
        // the value is kept.
        Danmu.strokeWidth = progress
        (popup.videoController as StandardVideoController?)?.danmuView?.applyStrokeWidth()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
