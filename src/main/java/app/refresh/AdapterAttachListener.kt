/*
 * Watches layout passes of a view and, whenever one happens and the view's adapter is a
 * BindingAdapter, adds refreshLayout.e1 to that adapter's b collection.
 */
package app.refresh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout

class AdapterAttachListener(val view: View,val refreshLayout: PageRefreshLayout) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // The stored view must be a RecyclerView, or this cast throws ClassCastException; the v
        // argument passed in is not used, and the add runs on every layout change received.
        val adapter = (view as RecyclerView).adapter
        if (adapter is BindingAdapter) {
            // Register the refresh layout's listener with the adapter once it is attached
            adapter.b.add(refreshLayout.e1)
        }
    }
}
