/*
 * Cancel handler for the privacy popup: it notifies the popup's callback through cancel, then
 * dismisses the popup.
 */
package app.ui.listener

import android.view.View
import com.core.engine.weight.PrivacyPopup

class PopupCancelListener internal constructor(private val popup: PrivacyPopup) :
    View.OnClickListener {
    override fun onClick(view: View) {
        popup.run {
            callback.cancel()
            dismiss()
        }
    }
}
