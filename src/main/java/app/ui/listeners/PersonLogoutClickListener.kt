/*
 * Handles the logout button by building a confirmation popup on the person screen's host activity,
 * filling it with a logout prompt and a confirm listener, and showing it.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.impl.ConfirmPopupView
import com.video.cotton.ui.PersonActivity
import com.lxj.xpopup.core.PopupInfo as PopupOptions

class PersonLogoutClickListener(
    private val activity: PersonActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val hostActivity: AppCompatActivity = activity.hostActivity
        val popupOptions = PopupOptions()
        // The click itself never logs out; logout waits inside this listener until the popup calls
        // it.
        val onConfirm = OnConfirmListener { activity.logout() }
        val popupView = ConfirmPopupView(hostActivity)
        popupView.g = "退出账号"
        popupView.h = "是否退出当前账号?"
        popupView.i = null
        popupView.j = null
        popupView.k = null
        popupView.a = null
        popupView.b = onConfirm
        popupView.o = false
        popupView.popupInfo = popupOptions
        popupView.show()
    }
}
