/*
 * Opens SearchActivity for the DetailsFragment's title when the popup is confirmed, then finishes
 * the fragment's activity.
 */
package app.listeners

import android.content.Intent
import intents.IntentExtras
import com.video.cotton.fragment.DetailsFragment
import com.video.cotton.ui.SearchActivity

class ConfirmFragmentListener(private val df: DetailsFragment) : com.lxj.xpopup.interfaces.OnConfirmListener {
    // Open the search screen for this title and close the current one
    override fun onConfirm() {
        val pairs = arrayOf<Pair<String, Any?>>("title" to df.title)
        val context = df.context
        val intent = if (context != null) {
            Intent(context, SearchActivity::class.java).apply {
                if (pairs.isNotEmpty()) IntentExtras.putExtras(this, *pairs)
            }
        } else {
            // Without a context, a bare Intent without the title extra is started.
            Intent()
        }
        df.startActivity(intent)
        // Runs after startActivity, so the search screen is launched before this activity closes.
        df.requireActivity().finish()
    }
}
