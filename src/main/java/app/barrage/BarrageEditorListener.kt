/*
 * Handles the done action of the danmu number-limit input by storing the typed limit in the shared
 * Danmu settings, then refreshing the popup state and the player controller.
 */
package app.barrage

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.core.video.databinding.PopupBarrageBinding
import com.core.video.help.PlayerInitializer.Danmu
import com.core.video.videocontroller.StandardVideoController
import com.core.video.weight.BarragePopup
import com.lxj.xpopup.util.KeyboardUtils

class BarrageEditorListener(
    @JvmField val binding: PopupBarrageBinding,
    @JvmField val popup: BarragePopup
) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the done action is consumed with true; every other action returns false and gets
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.numberLimitLayout.requestFocus()
            KeyboardUtils.b(binding.numberInputLimitEdit)
            // Empty or non-numeric text, such as "" or "12a", stores 0, while "150" stores 150.
            Danmu.maxNum = binding.numberInputLimitEdit.text.toString().toIntOrNull() ?: 0
            popup.updateNumberLimitState()
            (popup.videoController as StandardVideoController?)?.refreshDanmu()
            return true
        }
        return false
    }
}
