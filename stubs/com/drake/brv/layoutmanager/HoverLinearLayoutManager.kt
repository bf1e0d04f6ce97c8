// Stand-in for com.drake.brv.layoutmanager.HoverLinearLayoutManager (BRV library, not served): a
// LinearLayoutManager whose scrolling can be switched off (h). No model of the app is a hover item.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class HoverLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /** Scrolling enabled. */
    @JvmField var h = true

    override fun canScrollVertically() = h && super.canScrollVertically()

    override fun canScrollHorizontally() = h && super.canScrollHorizontally()

    companion object {
        const val VERTICAL = RecyclerView.VERTICAL
        const val HORIZONTAL = RecyclerView.HORIZONTAL
    }
}
