package com.core.video.exo

import android.content.Context
import android.util.AttributeSet
import com.core.video.videoplayer.player.BaseVideoView
import com.core.video.videoplayer.player.PlayerFactory
import app.video2.ExoPlayerFactory
import playerfactory.DefaultPlayerFactory

class ExoVideoView : BaseVideoView<PlayerFactory> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /** Sets the ExoPlayer engine before a URL is given. */
    fun initPlayer() {
        setPlayerFactory(ExoPlayerFactory())
    }

    /** Stops the current player; [release] frees it afterwards. */
    fun stopPlayback() {
        mMediaPlayer?.stop()
    }

    companion object {

        @JvmStatic
        fun playUrl(video: ExoVideoView, url: String) {
            // the player engine is fixed to ExoPlayer
            val type = "exo"
            video.setPlayerFactory(if (type == "exo") ExoPlayerFactory() else DefaultPlayerFactory())
            video.setUrl(url)
            video.start()
        }
    }
}
