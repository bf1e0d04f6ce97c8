package f5

import com.core.video.help.PlayerInitializer.Play
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videocontroller.component.VodControlView
import playercontrol.ControlWrapper

/**
 * Applies a playback speed chosen in the speed popup: the player, the danmaku layer and the
 * label follow it, and it is kept as the setting for the next video.
 */
class SpeedHost(private val view: VodControlView, private val type: Int) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        Play.speed = speed
        view.speedText.text = speed.toString()
        (view.controller as? ControlWrapper)?.player?.setSpeed(speed)
        (view.barrageController as? StandardVideoController)?.setSpeed(speed)
    }
}
