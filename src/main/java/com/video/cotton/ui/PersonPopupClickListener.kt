/*
 * Handles a click according to type: 0 opens the change-password popup for a PersonActivity, and
 * any other value dismisses an InvitationPopup. Each branch casts the target, so the target must
 * match the type.
 */
package com.video.cotton.ui

import android.view.View

import com.lxj.xpopup.core.BasePopupView
import com.video.cotton.weight.ChangePasswordPopup
import com.video.cotton.weight.InvitationPopup

import com.lxj.xpopup.core.PopupInfo as PopupOptions

class PersonPopupClickListener(val target:Any, val type:Int):View.OnClickListener {

    companion object{
        private const val zeroCode = 0
    }

    override fun onClick(v: View?) {
        when(type){
            zeroCode -> {
                (target as PersonActivity).let {
                    val options = PopupOptions()
                    val p: BasePopupView = ChangePasswordPopup(it.currentAppCompatActivity, PasswordChangedCallback(it))
                    // Each click builds a new popup with its own fresh PopupInfo.
                    p.popupInfo = options
                    p.show()
                }
            }
            else -> {
                (target as InvitationPopup).dismiss()
            }
        }
    }
}
