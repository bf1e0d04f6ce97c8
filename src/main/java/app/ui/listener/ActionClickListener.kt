/*
 * A single click listener serves three screens, and kind decides how target is cast: 0 agrees to
 * and closes a privacy popup, 1 slides a video controller's source-change layout off to the left,
 * and any other value opens login or profile from the mine fragment depending on the stored token.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.core.engine.weight.PrivacyPopup
import com.core.video.videocontroller.StandardVideoController
import com.video.cotton.fragment.MineFragment
import com.video.cotton.model.Api
import com.video.cotton.ui.LoginActivity
import com.video.cotton.ui.PersonActivity
import intents.IntentExtras

class ActionClickListener internal constructor(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A kind that does not match the actual target type throws ClassCastException at the cast.
        when (kind) {
            0 -> (target as PrivacyPopup).run {
                // The agree callback fires before the popup is dismissed.
                callback.onAgree()
                dismiss()
            }
            // If the controller has no source-change layout, the click does nothing.
            1 -> (target as StandardVideoController).changeSourceLayout?.let { layout ->
                layout.post {
                    // Posting waits until the layout has a measured width; for example, a width of
                    // 300 px animates translationX to -300 over 500 ms.
                    layout.animate().translationX(-layout.width.toFloat()).setDuration(500)
                        .setInterpolator(AccelerateDecelerateInterpolator()).start()
                }
            }
            else -> {
                val fragment = target as MineFragment
                // Without a login token the login screen opens, else the profile screen.
                if (Api.instance.token2.isEmpty()) {
                    fragment.startActivity(buildIntent(fragment, LoginActivity::class.java))
                } else {
                    fragment.startActivity(buildIntent(fragment, PersonActivity::class.java))
                }
            }
        }
    }

    private fun buildIntent(fragment: MineFragment, destination: Class<*>): Intent {
        val pairs = emptyArray<Pair<String, Any?>>()
        // A fragment that is not attached has no context, so a bare Intent with no destination is
        // returned.
        val context = fragment.context ?: return Intent()
        val intent = Intent(context, destination)
        if (pairs.isNotEmpty()) {
            IntentExtras.putExtras(intent, *pairs)
        }
        return intent
    }

}
