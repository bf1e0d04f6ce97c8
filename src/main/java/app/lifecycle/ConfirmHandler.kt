/*
 * On popup confirmation, opens the download list screen from the main activity.
 */
package app.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback
import intents.IntentExtras
import com.video.cotton.MainActivity
import com.video.cotton.ui.DownListActivity

class ConfirmHandler(@JvmField val activity: MainActivity) : ConfirmCallback {
    override fun onConfirm() {
        val context: Context = activity
        val pairs = arrayOf<Pair<String, Any?>>()
        val intent = Intent(context, DownListActivity::class.java)
        if (pairs.isNotEmpty()) {
            IntentExtras.putExtras(intent, *pairs)
        }
        // Starting an activity from a non-Activity context needs the new-task flag, so it is added
        // only in that case.
        if (context !is Activity) {
            IntentExtras.addNewTaskFlag(intent)
        }
        context.startActivity(intent)
    }
}
