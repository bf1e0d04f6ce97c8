package app.ui.listener

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.a_2
import androidx.camera.core.processing.i_2
import com.core.engine.weight.PrivacyPopup
import com.core.video.videocontroller.StandardVideoController
import com.video.cotton.fragment.MineFragment
import com.video.cotton.model.Api
import com.video.cotton.ui.LoginActivity
import com.video.cotton.ui.PersonActivity
import intents.IntentExtras

/**
 * Dispatches on kind: 0 expects a PrivacyPopup, 1 a StandardVideoController, any other value a
 * MineFragment; a target of the wrong type throws ClassCastException.
 */
class ActionClickListener internal constructor(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Confirm is reported before the popup is dismissed.
            0 -> (target as PrivacyPopup).run {
                callback.confirm()
                dismiss()
            }
            1 -> (target as StandardVideoController).changeSourceLayout?.post(i_2(target, 2))
            else -> {
                val fragment = target as MineFragment
                // A zero result opens the login screen, anything else the profile screen.
                if (a_2.a(Api.instance) == 0) {
                    fragment.startActivity(buildIntent(fragment, LoginActivity::class.java))
                } else {
                    fragment.startActivity(buildIntent(fragment, PersonActivity::class.java))
                }
            }
        }
    }

    private fun buildIntent(fragment: MineFragment, destination: Class<*>): Intent {
        val pairs = emptyArray<Pair<String, Any?>>()
        // A fragment with no context gets an empty Intent that names no activity.
        val context = fragment.context ?: return Intent()
        val intent = Intent(context, destination)
        if (pairs.isNotEmpty()) {
            IntentExtras.putExtras(intent, *pairs)
        }
        return intent
    }

}
