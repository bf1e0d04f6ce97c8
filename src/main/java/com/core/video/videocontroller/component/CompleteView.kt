package com.core.video.videocontroller.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import com.core.video.videoplayer.player.BaseVideoView
import controller.ControlLayer
import controller.PlayerControl

/** Shown when the video has played to its end, with a replay button. */
class CompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ControlLayer {

    private var controlWrapper: PlayerControl? = null

    init {
        visibility = GONE
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(0xCC000000.toInt())
        isClickable = true
        addView(TextView(context).apply {
            text = "重新播放"
            setTextColor(Color.WHITE)
            val dp = resources.displayMetrics.density
            setPadding((16 * dp).toInt(), (8 * dp).toInt(), (16 * dp).toInt(), (8 * dp).toInt())
            setOnClickListener { controlWrapper?.replay() }
        })
    }

    override fun attach(controlWrapper: PlayerControl) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            bringToFront()
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(totalDuration: Int, currentPosition: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
