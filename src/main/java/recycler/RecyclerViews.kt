package recycler

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/** Replaces the items of the list's BindingAdapter. */
fun RecyclerView.setData(list: List<Any?>?) {
    bindingAdapter.models = list
}

fun RecyclerView.getBindingAdapter(): BindingAdapter = bindingAdapter

/**
 * A hover linear layout from flags: bit 1 vertical (else horizontal), bit 4 scrolling enabled; 15 is a
 * scrolling vertical list.
 */
fun RecyclerView.setHoverLinearLayout(flags: Int = 15): RecyclerView =
    linear(
        if (flags and 1 != 0) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
        scrollEnabled = flags and 4 != 0,
    )

@JvmName("setHoverLinearLayoutOf")
fun setHoverLinearLayout(view: RecyclerView, flags: Int): RecyclerView = view.setHoverLinearLayout(flags)

fun RecyclerView.setHoverGridLayout(spanCount: Int): RecyclerView = grid(spanCount)

/** Gives the list a new BindingAdapter, set up by [block] with the adapter and the list. */
fun RecyclerView.createBindingAdapter(block: (BindingAdapter, RecyclerView) -> Unit): BindingAdapter =
    setup { block(this, it) }
