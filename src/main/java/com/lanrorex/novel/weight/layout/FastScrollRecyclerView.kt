package com.lanrorex.novel.weight.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import util.BookStore

/**
 * A list with a fast-scroll thumb on its right edge: dragging the thumb jumps through the list
 * and shows the reached position in a bubble beside it.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val thumbWidth = BookStore.toPx(6).toFloat()
    private val thumbHeight = BookStore.toPx(48).toFloat()
    private val popupSize = BookStore.toPx(56).toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x22000000 }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x66000000 }
    private val popupPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xff666666.toInt() }
    private val popupTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xffffffff.toInt()
        textSize = BookStore.toPx(18).toFloat()
        textAlign = Paint.Align.CENTER
    }
    private var thumbColor = thumbPaint.color
    private var thumbInactiveColor = thumbPaint.color
    private var dragging = false
    private val rect = RectF()

    fun setPopupBgColor(@ColorInt color: Int) { popupPaint.color = color; invalidate() }
    fun setPopupTextColor(@ColorInt color: Int) { popupTextPaint.color = color; invalidate() }
    fun setThumbColor(@ColorInt color: Int) { thumbColor = color; invalidate() }
    fun setThumbInactiveColor(@ColorInt color: Int) { thumbInactiveColor = color; invalidate() }
    fun setTrackColor(@ColorInt color: Int) { trackPaint.color = color; invalidate() }

    private fun canScroll() = computeVerticalScrollRange() > height

    private fun thumbTop(): Float {
        val range = computeVerticalScrollRange() - computeVerticalScrollExtent()
        if (range <= 0) return 0f
        return (height - thumbHeight) * computeVerticalScrollOffset() / range
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!canScroll()) return
        val left = width - thumbWidth
        canvas.drawRect(left, 0f, width.toFloat(), height.toFloat(), trackPaint)
        thumbPaint.color = if (dragging) thumbColor else thumbInactiveColor
        val top = thumbTop()
        rect.set(left, top, width.toFloat(), top + thumbHeight)
        canvas.drawRoundRect(rect, thumbWidth / 2, thumbWidth / 2, thumbPaint)
        if (dragging) {
            val cy = (top + thumbHeight / 2).coerceIn(popupSize / 2, height - popupSize / 2)
            val cx = left - popupSize
            canvas.drawCircle(cx, cy, popupSize / 2, popupPaint)
            val label = ((layoutManager?.getChildAt(0)?.let { getChildAdapterPosition(it) } ?: 0) + 1).toString()
            canvas.drawText(label, cx, cy - (popupTextPaint.ascent() + popupTextPaint.descent()) / 2, popupTextPaint)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean =
        (e.action == MotionEvent.ACTION_DOWN && onThumb(e)) || super.onInterceptTouchEvent(e)

    private fun onThumb(e: MotionEvent) = canScroll() && e.x >= width - thumbWidth * 4 &&
        e.y in thumbTop() - thumbHeight / 2..thumbTop() + thumbHeight * 1.5f

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> if (onThumb(e)) dragging = true
            MotionEvent.ACTION_MOVE -> if (dragging) {
                val count = adapter?.itemCount ?: 0
                val fraction = ((e.y - thumbHeight / 2) / (height - thumbHeight)).coerceIn(0f, 1f)
                if (count > 0) scrollToPosition(((count - 1) * fraction).toInt())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                invalidate()
                return true
            }
        }
        return dragging || super.onTouchEvent(e)
    }
}
