/*
 * Single-method interface, so Kotlin lambdas can implement it. It receives the RecyclerView, the
 * BindingAdapter, the view holder and the adapter position for one item.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun interface ItemBindListener {
    fun onItemBind(
        recyclerView: RecyclerView,
        adapter: BindingAdapter,
        holder: BindingAdapter.BindingViewHolder,
        position: Int
    )
}
