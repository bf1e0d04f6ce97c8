/*
 * One object serves several callback roles, and each one casts target to the type it needs. Cancel
 * notifies a MainActivity, confirm opens email binding on a PersonActivity, and invoke routes an
 * event by kind.
 */
package app.ads

import app.compat.NavCallback
import app.event.EventSource
import app.navigation.NavigationListener
import com.lxj.xpopup.interfaces.OnCancelListener as CancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.video.cotton.MainActivity
import com.video.cotton.ui.PersonActivity

class SwitchCallback(@JvmField val target: Any, @JvmField val kind: Int) : NavCallback, EventSource.Action, CancelListener, ConfirmCallback {
    override fun onCancel() {
        (target as MainActivity).onPopupCancel(true)
    }

    override fun onConfirm() {
        (target as PersonActivity).showEmailBindingPopup()
    }

    // kind selects which listener type the event is delivered to
    override fun invoke(it: Any?) {
        when (kind) {
            // With kind 1, target must be Metadata and the event a Player.Listener, or the cast
            // throws ClassCastException.
            1 -> (it as Player.Listener).onMetadata(target as Metadata)
            else -> (it as NavigationListener).notifyChanged()
        }
    }
}
