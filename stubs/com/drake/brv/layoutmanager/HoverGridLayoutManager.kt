// Stand-in for com.drake.brv.layoutmanager.HoverGridLayoutManager (BRV library, not served): a GridLayoutManager
// whose scrolling can be switched off (h). No model of the app is a hover item.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class HoverGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    /** Scrolling enabled. */
    @JvmField var h = true

    override fun canScrollVertically() = h && super.canScrollVertically()

    override fun canScrollHorizontally() = h && super.canScrollHorizontally()
}
