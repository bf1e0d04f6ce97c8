package listener

import com.lxj.xpopup.interfaces.OnConfirmListener
import com.video.cotton.ui.LoginActivity

/** Confirms the login screen's "bind an email first" prompt by opening the email binding popup. */
class PopupConfirmListener(private val activity: LoginActivity) : OnConfirmListener {
    override fun onConfirm() = LoginActivity.showEmailBindingPopup(activity)
}
