/*
 * Shows a side drawer that edits the player's opening and ending skip settings in Play. The switch
 * writes one flag to both skips. Each SeekBar shows a length in seconds, while Play stores
 * milliseconds. bindSeek sets up each bar and fills its label once on open, then updates both Play
 * and the label on every user drag.
 */
package com.core.video.weight

import android.annotation.SuppressLint
import android.content.Context
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.core.video.R
import com.core.video.databinding.PopupSkipPtBinding
import com.core.video.help.PlayerInitializer.Play
import com.lxj.xpopup.core.DrawerPopupView

/**
 * Side drawer for skipping the opening and the ending: the switch turns both on or off, the first
 * bar sets the opening length and the second the ending length, each 0-300 seconds.
 */
@SuppressLint("ViewConstructor")
class SkipPtPopup(context: Context) : DrawerPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_skip_pt

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the popup view has no data binding.
        val binding = DataBindingUtil.bind<PopupSkipPtBinding>(popupImplView)!!
        // Shows on when either skip is on.
        binding.bottomSwitch.isChecked = Play.isHeadSkip() || Play.isSkipEnding
        binding.bottomSwitch.setOnCheckedChangeListener { _, checked ->
            Play.headSkipOn = checked
            Play.isSkipEnding = checked
        }
        // Play keeps milliseconds, so 90500 shows as 90 seconds.
        bindSeek(binding.timeSeek, (Play.headSkipPosition / 1000).toInt()) {
            Play.headSkipPosition = it * 1000L
            binding.timeSkipText.text = "片头 ${it}s"
        }
        bindSeek(binding.widthSeek, (Play.skipEndingTime / 1000).toInt()) {
            Play.skipEndingTime = it * 1000L
            binding.widthSkipText.text = "片尾 ${it}s"
        }
    }

    private fun bindSeek(seek: SeekBar, seconds: Int, apply: (Int) -> Unit) {
        seek.max = 300
        seek.progress = seconds
        // Runs once on open so the label shows the stored value; this also writes the same value
        // back to Play.
        apply(seconds)
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags apply, so the progress set above does not trigger a second
                // write.
                if (fromUser) apply(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
