package controller

import android.app.Activity
import com.core.video.videoplayer.controller.BaseVideoController

/** What a control layer may ask of the player it is attached to and of its controller ([host]). */
interface PlayerControl {
    val host: BaseVideoController?

    fun isPlaying(): Boolean

    fun start()

    fun pause()

    fun togglePlay()

    fun replay()

    fun getDuration(): Long

    fun getCurrentPosition(): Long

    fun seekTo(position: Long)

    fun isFullScreen(): Boolean

    fun enterFullScreen(activity: Activity?)

    fun exitFullScreen()

    fun isShowing(): Boolean

    fun isLocked(): Boolean

    fun startProgress()

    fun stopProgress()

    fun hasCutout(): Boolean

    fun getCutoutHeight(): Int
}
