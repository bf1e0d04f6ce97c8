/*
 * A custom view that draws a horizontal progress line split by a percentage label: the reached
 * segment starts at the left padding, then comes the text, then the unreached segment runs to the
 * right padding. Colours, bar heights, text size and offset come from the NumberProgressBar
 * attributes. onMeasure asks for the height of the text or the thicker bar. onDraw works out every
 * position from max, progress and the text width on each pass.
 */
package com.core.engine.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.core.engine.R

/**
 * A thin horizontal progress bar with its percent written between the reached and the unreached
 * part, styled by the NumberProgressBar attributes (default style numberProgressBarStyle).
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.numberProgressBarStyle,
) : View(context, attrs, defStyleAttr) {

    var max = 100
        set(value) {
            // Values that are not positive are ignored, so max never becomes 0 and the divisions
            // in onDraw stay defined; the view still repaints.
            if (value > 0) field = value
            invalidate()
        }

    var progress = 0
        set(value) {
            // Progress is clamped against the current max, so setting it before raising max cuts
            // it down to the old max.
            field = value.coerceIn(0, max)
            invalidate()
        }

    private var reachedHeight: Float
    private var unreachedHeight: Float
    private var textOffset: Float
    private var textVisible: Boolean
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyleAttr, 0)
        // max is read before progress so the initial progress is clamped against the attribute's
        // max instead of the default 100.
        max = a.getInt(R.styleable.NumberProgressBar_progress_max, 100)
        progress = a.getInt(R.styleable.NumberProgressBar_progress_current, 0)
        reachedPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, 0xFF3498DB.toInt())
        unreachedPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, 0xFFCCCCCC.toInt())
        textPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_text_color, 0xFF3498DB.toInt())
        textPaint.textSize = a.getDimension(R.styleable.NumberProgressBar_progress_text_size, 10 * resources.displayMetrics.scaledDensity)
        reachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, 1.5f * dp)
        unreachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, 1f * dp)
        textOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, 1f * dp)
        // A visibility value of 0 shows the text; any other value hides it.
        textVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height wanted is the tallest of the text line and the two bars, truncated to whole
        // pixels, plus vertical padding; resolveSize keeps it within the parent's limit.
        val wanted = maxOf(textPaint.descent() - textPaint.ascent(), reachedHeight, unreachedHeight).toInt() +
            paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        // Integer division rounds down, so progress 1 of max 3 shows 33%.
        val text = "${progress * 100 / max}%"
        val textWidth = if (textVisible) textPaint.measureText(text) else 0f
        // Room for the text, with an offset on each side, is taken from the bar only while the
        // text shows, so the label moves along with the reached end.
        val barWidth = right - left - (if (textVisible) textWidth + 2 * textOffset else 0f)
        val reachedEnd = left + barWidth * progress / max
        if (progress > 0) {
            canvas.drawRect(left, centerY - reachedHeight / 2, reachedEnd, centerY + reachedHeight / 2, reachedPaint)
        }
        var unreachedStart = reachedEnd
        if (textVisible) {
            val textStart = reachedEnd + textOffset
            // Shifting the baseline by half of descent plus ascent (ascent is negative) centres
            // the text's ascent-to-descent box on centerY.
            canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
            unreachedStart = textStart + textWidth + textOffset
        }
        // At full progress the label ends exactly at right, so no unreached bar is drawn when no
        // room remains.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - unreachedHeight / 2, right, centerY + unreachedHeight / 2, unreachedPaint)
        }
    }
}
