package app.listeners

import android.content.Intent
import com.video.cotton.fragment.DetailsFragment
import com.video.cotton.ui.SearchActivity

class ConfirmFragmentListener(private val df: DetailsFragment) : gb.c_2 {
    // Open the search screen for this title and close the current one
    override fun onConfirm() {
        val pairs = arrayOf<Pair<String, Any?>>("title" to df.title)
        val context = df.context
        // With no context a blank Intent is started, so the title extra is never attached.
        val intent = if (context != null) {
            Intent(context, SearchActivity::class.java).apply {
                if (pairs.isNotEmpty()) r6.a_2.c(this, *pairs)
            }
        } else {
            Intent()
        }
        df.startActivity(intent)
        // Finishing after startActivity keeps this screen out of the back stack.
        df.requireActivity().finish()
    }
}
