package controller

import android.view.View
import android.view.animation.Animation

/** A layer of the player's controller, told of play and player state changes. */
interface ControlLayer {
    fun attach(controlWrapper: PlayerControl)

    fun getView(): View? = this as? View

    fun onVisibilityChanged(visible: Boolean, anim: Animation?)

    fun onPlayStateChanged(playState: Int)

    fun onPlayerStateChanged(playerState: Int)

    fun setProgress(totalDuration: Int, currentPosition: Int)

    fun onLockStateChanged(isLocked: Boolean)
}
