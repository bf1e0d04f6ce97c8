/*
 * Drives the danmu line-count seek bar by turning percent progress into a maximum line count in
 * the shared Danmu settings, which the controller's danmu view then applies.
 */
package app.barrage

import android.widget.SeekBar
import com.core.video.databinding.PopupBarrageBinding
import com.core.video.help.PlayerInitializer.Danmu
import com.core.video.videocontroller.StandardVideoController
import com.core.video.weight.BarragePopup

class DanmuCountSeekListener(
    @JvmField val binding: PopupBarrageBinding,
    @JvmField val popup: BarragePopup
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding.danmuLineText.text = "$progress%"
        // A zero position is pushed back to 10, which calls this listener again with 10, so at
        // least one line is kept.
        if (progress == 0) binding.danmuLineSeek.progress = 10
        // Tens of percent become lines, so 35 gives 3, while 1 to 9 give 0 and leave the setting
        // unchanged.
        val count = binding.danmuLineSeek.progress / 10
        if (count != 0) {
            Danmu.maxLines = count
            (popup.videoController as StandardVideoController?)?.danmuView?.applyMaxLines()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
