/*
 * Drives the danmu opacity seek bar: every progress change, from the user or from code, is shown
 * as a percent label and pushed through the shared Danmu settings to the controller's danmu view.
 */
package app.barrage

import android.widget.SeekBar
import com.core.video.databinding.PopupBarrageBinding
import com.core.video.help.PlayerInitializer.Danmu
import com.core.video.videocontroller.StandardVideoController
import com.core.video.weight.BarragePopup

class DanmuOpacitySeekListener(
    @JvmField val binding: PopupBarrageBinding,
    @JvmField val popup: BarragePopup
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The raw progress is shown with a percent sign, so 80 reads "80%".
        binding.danmuAlphaText.text = "$progress%"
        // Danmu.transparency is set before applyTransparency so the view reads the new value.
        Danmu.transparency = progress
        (popup.videoController as StandardVideoController?)?.danmuView?.applyTransparency()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
