package app.listeners

import com.video.cotton.fragment.DetailsFragment

class FragmentCancelListener(private val df: DetailsFragment) : com.lxj.xpopup.interfaces.OnCancelListener {
    // Close the host activity when the popup is cancelled
    override fun onCancel() {
        // requireActivity throws IllegalStateException if the fragment is detached when the cancel
        // arrives.
        df.requireActivity().finish()
    }
}
