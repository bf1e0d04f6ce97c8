/*
 * The listener serves two screens, chosen by kind. With 0 it flips the capture screen's state: it
 * reads the current value from c, passes the inverse to c.a and mirrors it on b_3's selected flag.
 * Any other value starts the invite list from the person screen. Both branches cast activity, so a
 * mismatched kind throws.
 */
package app.ui.toolbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.king.zxing.CaptureActivity
import com.video.cotton.ui.InviteListActivity
import com.video.cotton.ui.PersonActivity
import intents.IntentExtras

class ToolbarClickListener internal constructor(
    private val activity: AppCompatActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val capture = activity as CaptureActivity
                // When c is null the click is ignored.
                val scan = capture.c
                if (scan != null) {
                    // Flip the reported state and mirror it on the toggle view.
                    val enabled = !scan.c()
                    capture.c.a(enabled)
                    // If b_3 is null, the state still changes but no view reflects it.
                    capture.b_3?.isSelected = enabled
                }
            }
            else -> {
                // Throws ClassCastException unless the activity is a PersonActivity.
                val context: Context = activity as PersonActivity
                val pairs = emptyArray<Pair<String, Any?>>()
                val intent = Intent(context, InviteListActivity::class.java)
                if (pairs.isNotEmpty()) {
                    IntentExtras.putExtras(intent, *pairs)
                }
                if (context !is Activity) {
                    IntentExtras.addNewTaskFlag(intent)
                }
                context.startActivity(intent)
            }
        }
    }
}
