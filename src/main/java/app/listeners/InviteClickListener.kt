/*
 * Handles invite clicks for two hosts, chosen by actionType, and casts the untyped context to the
 * matching host. Action 0 on a ShareFragment shows an InvitationPopup only while
 * MainViewModel.bindResultMessage is empty, and otherwise shows a short message. Any other action
 * on a PersonActivity copies the user's invite_code to the clipboard, with a label from resources,
 * and confirms with a resource message. An empty code shows a different message instead.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.drake.tooltip.b
import com.video.cotton.fragment.ShareFragment
import com.video.cotton.model.Api
import com.video.cotton.ui.MainViewModel
import com.video.cotton.ui.PersonActivity
import com.video.cotton.weight.InvitationPopup
import com.ybioqcn.nkg.R

class InviteClickListener(
    private val context: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            ACTION_SHARE_COPY -> {
                val fragment = context as ShareFragment
                if (MainViewModel.bindResultMessage.isEmpty()) {
                    // Fails fast when the fragment is no longer attached
                    fragment.requireContext()
                    // A fresh PopupInfo is given to each popup before show is called.
                    val popupInfo = com.lxj.xpopup.core.PopupInfo()
                    val invitationPopup =
                        InvitationPopup(fragment.requireContext(), fragment.mainViewModel)

                    invitationPopup.popupInfo = popupInfo
                    invitationPopup.show()
                } else {
                    b("已绑定")
                }
            }
            else -> {
                val personActivity = context as PersonActivity
                // The code is read from the stored Api.userinfo2, not from Api.shareCode2.
                val shareCode = Api.userinfo2.invite_code
                if (shareCode.isNotEmpty()) {
                    val clipboard =
                        personActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        personActivity.getString(R.string.invite_code),
                        shareCode
                    )
                    clipboard.setPrimaryClip(clip)
                    b(personActivity.getString(R.string.invite_code_copied))
                } else {
                    b("邀请码为空")
                }
            }
        }
    }

    companion object {
        private const val ACTION_SHARE_COPY = 0
    }
}
