package com.core.video.videocontroller.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.core.video.videoplayer.controller.SlideListener
import controller.ControlLayer
import controller.PlayerControl
import player.PlayerUtils

/** Shows the target time in the middle of the video while the user slides to seek. */
class GestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ControlLayer, SlideListener {

    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        val dp = resources.displayMetrics.density
        setPadding((12 * dp).toInt(), (6 * dp).toInt(), (12 * dp).toInt(), (6 * dp).toInt())
    }

    init {
        visibility = GONE
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onStartSlide() {
        bringToFront()
        visibility = VISIBLE
    }

    override fun onPositionChange(slidePosition: Int, currentPosition: Int, duration: Int) {
        label.text = PlayerUtils.formatTime(slidePosition) + " / " + PlayerUtils.formatTime(duration)
    }

    override fun onStopSlide() {
        visibility = GONE
    }

    override fun attach(controlWrapper: PlayerControl) {}

    override fun getView(): View = this

    override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(totalDuration: Int, currentPosition: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
