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
import vodcontrol.ControlEventListener

/** Covers the video when playback fails, with a retry button. */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ControlLayer {

    private var controlWrapper: PlayerControl? = null
    private val listeners = ArrayList<ControlEventListener>()

    init {
        visibility = GONE
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.BLACK)
        isClickable = true
        addView(TextView(context).apply {
            text = "视频播放异常"
            setTextColor(Color.WHITE)
        })
        addView(TextView(context).apply {
            text = "点击重试"
            setTextColor(Color.WHITE)
            val dp = resources.displayMetrics.density
            setPadding((16 * dp).toInt(), (8 * dp).toInt(), (16 * dp).toInt(), (8 * dp).toInt())
            setOnClickListener { retry() }
        })
    }

    private fun retry() {
        visibility = GONE
        listeners.forEach { it.onRetry() }
        controlWrapper?.replay()
    }

    fun setVodControlListener(listener: ControlEventListener) {
        listeners.add(listener)
    }

    override fun attach(controlWrapper: PlayerControl) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == BaseVideoView.STATE_ERROR) {
            bringToFront()
            visibility = VISIBLE
        } else if (playState == BaseVideoView.STATE_IDLE || playState == BaseVideoView.STATE_PREPARING) {
            visibility = GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(totalDuration: Int, currentPosition: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
