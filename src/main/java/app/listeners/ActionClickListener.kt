/*
 * Handles a click in one of two ways, chosen by actionType, and casts the untyped fragment to the
 * host that action expects. A value of 0 copies Api.shareCode2 to the clipboard from a
 * ShareFragment. Any other value shows the email binding popup on a PersonActivity.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.drake.tooltip.b
import com.video.cotton.fragment.ShareFragment
import com.video.cotton.model.Api
import com.video.cotton.ui.PersonActivity

class ActionClickListener(
    private val fragment: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            SHARE_COPY -> {
                // The caller must pass a ShareFragment with SHARE_COPY, or this cast throws
                // ClassCastException.
                val shareFragment = fragment as ShareFragment
                val inviteCode = Api.shareCode2
                // An empty invite code shows a prompt and leaves the clipboard untouched.
                if (inviteCode.isEmpty()) {
                    b("请先获取邀请码")
                    return
                }
                val clip = ClipData.newPlainText("Label", inviteCode)
                val clipboard =
                    shareFragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                b("邀请码复制成功!")
            }
            else -> {
                // Every non-zero actionType needs a PersonActivity here.
                val activity = fragment as PersonActivity
                activity.showEmailBindingPopup()
            }
        }
    }

    companion object {
        private const val SHARE_COPY = 0
    }

}
