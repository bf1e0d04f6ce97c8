/*
 * Forwards the popup's cancel event to the main activity's view model by calling its cancel
 * method.
 */
package app.lifecycle

import com.lxj.xpopup.interfaces.OnCancelListener as CancelListener
import com.video.cotton.MainActivity

class CancelHandler(@JvmField val activity: MainActivity) : CancelListener {
    override fun onCancel() {
        activity.getViewModel().cancel()
    }
}
