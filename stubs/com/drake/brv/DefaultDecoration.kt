// Stand-in for com.drake.brv.DefaultDecoration (BRV library, not served): spacing, optionally painted, between the
// items of a linear, grid or flexbox list. Short names the app calls: f(width) = setDivider(width),
// b = startVisible, c = endVisible, c() = grid orientation.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation

open class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL

    /** Space before the first row (column). */
    var startVisible = false

    /** Space after the last row (column). */
    var endVisible = false

    /** In a grid, space on the outer left and right edges too. */
    var includeVisible = false

    /** In a grid, space below the last row too. */
    var includeLastLine = false

    var d: DividerOrientation
        get() = orientation
        set(value) { orientation = value }

    var b: Boolean
        get() = startVisible
        set(value) { startVisible = value }

    var c: Boolean
        get() = endVisible
        set(value) { endVisible = value }

    private var size = 1
    private var drawable: Drawable? = null

    /** Divider thickness, in dp when [dp], else px. */
    @JvmOverloads
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    fun f(width: Int) = setDivider(width)

    fun c() {
        orientation = DividerOrientation.GRID
    }

    fun setColor(@ColorInt color: Int) {
        drawable = ColorDrawable(color)
    }

    fun setDrawable(@DrawableRes drawable: Int) {
        this.drawable = ContextCompat.getDrawable(context, drawable)
        this.drawable?.intrinsicHeight?.takeIf { it > 0 }?.let { size = it }
    }

    private fun spanCount(parent: RecyclerView) = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val count = parent.adapter?.itemCount ?: 0
        val lm = parent.layoutManager
        val first = position == 0
        val last = position == count - 1
        when {
            orientation == DividerOrientation.GRID && lm is GridLayoutManager || lm is StaggeredGridLayoutManager -> {
                val spans = spanCount(parent)
                val column = when (lm) {
                    is GridLayoutManager -> lm.spanSizeLookup.getSpanIndex(position, spans)
                    else -> (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                }
                val row = position / spans
                val lastRow = row == (count - 1) / spans
                if (includeVisible) {
                    outRect.left = size - column * size / spans
                    outRect.right = (column + 1) * size / spans
                } else {
                    outRect.left = column * size / spans
                    outRect.right = size - (column + 1) * size / spans
                }
                outRect.top = if (row == 0) (if (startVisible || includeVisible) size else 0) else size
                outRect.bottom = if (lastRow && (endVisible || includeLastLine)) size else 0
            }
            orientation == DividerOrientation.GRID -> {
                // Flexbox or another wrapping layout: space after each item and below each line.
                outRect.right = size
                outRect.bottom = size
                if (startVisible) outRect.top = size
                if (includeVisible) outRect.left = size
            }
            (lm as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL || orientation == DividerOrientation.VERTICAL -> {
                if (first && startVisible) outRect.left = size
                outRect.right = if (!last || endVisible) size else 0
            }
            else -> {
                if (first && startVisible) outRect.top = size
                outRect.bottom = if (!last || endVisible || includeLastLine) size else 0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = drawable ?: return
        val offsets = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, offsets)
            val left = child.left + child.translationX.toInt()
            val top = child.top + child.translationY.toInt()
            val right = child.right + child.translationX.toInt()
            val bottom = child.bottom + child.translationY.toInt()
            val l = offsets.left + left - child.left
            val r = offsets.right + right - child.right
            val t = offsets.top + top - child.top
            val btm = offsets.bottom + bottom - child.bottom
            if (bottom < btm) paint.setBounds(l, bottom, r, btm).also { paint.draw(canvas) }
            if (t < top) paint.setBounds(l, t, r, top).also { paint.draw(canvas) }
            if (right < r) paint.setBounds(right, top, r, bottom).also { paint.draw(canvas) }
            if (l < left) paint.setBounds(l, top, left, bottom).also { paint.draw(canvas) }
        }
    }
}
