package callback

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.video.cotton.ui.PlayActivity

/**
 * The video pauses while the danmu input is open, and plays on when it closes if it was playing
 * before ([PlayActivity.hasPlayed]).
 */
class SendDmPopupCallback(private val activity: PlayActivity) : XPopupCallback {
    override fun onShow(popupView: BasePopupView) {
        activity.binding.videoView.pause()
    }

    override fun onDismiss(popupView: BasePopupView) {
        if (activity.hasPlayed) {
            activity.hasPlayed = false
            activity.binding.videoView.resume()
        }
    }
}
