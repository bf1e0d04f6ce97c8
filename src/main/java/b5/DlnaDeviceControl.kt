package b5

import org.fourthline.cling.support.model.PositionInfo

/** Remote control of one renderer's playback; each answer comes back on the main thread. */
interface DlnaDeviceControl {
    fun setUri(url: String, title: String, callback: DlnaCallback<Unit>?)

    fun playFrom(callback: DlnaCallback<Unit>? = null)

    fun pause(callback: DlnaCallback<Unit>?)

    fun stop(callback: DlnaCallback<Unit>?)

    /** Seeks to [positionMs] milliseconds from the start. */
    fun seekTo(positionMs: Int, callback: DlnaCallback<Unit>?)

    fun setMute(mute: Boolean, callback: DlnaCallback<Unit>?)

    fun queryPosition(callback: DlnaCallback<PositionInfo>)
}
