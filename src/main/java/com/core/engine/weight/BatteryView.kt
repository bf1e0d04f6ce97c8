/*
 * A custom view that draws a battery: a filled head at the right edge, a stroked rounded body, and
 * inside it up to two rounded fills, with a translucent charging bar under the opaque level bar.
 * Sizes and colours come from the BatteryView styleable attributes, with density-based defaults,
 * and are fixed once constructed. setProgress and setChargingFraction clamp their input and
 * invalidate, so onDraw repaints from the stored values.
 */
package com.core.engine.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.core.engine.R

/**
 * A battery icon: an outlined body with a head on the right, filled to the level (0-100) and,
 * while charging, to the charging fraction (0-1) in a paler colour under the level fill.
 */
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val powerColor: Int
    val outlineColor: Int
    val chargingColor: Int
    val powerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val headPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val chargingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress: Int
    private var chargingFraction = 0f
    private val headWidth: Float
    private val headHeight: Float
    private val headRadius: Float
    private val innerMargin: Float
    private val innerRadius: Float
    private val outerRadius: Float
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BatteryView)
        val density = resources.displayMetrics.density
        // The level read from the layout is not clamped; only setProgress keeps it within 0-100.
        progress = a.getInt(R.styleable.BatteryView_android_progress, 0)
        powerColor = a.getColor(R.styleable.BatteryView_inner_color, Color.WHITE)
        outlineColor = a.getColor(R.styleable.BatteryView_outer_color, Color.WHITE)
        // Keeps the level colour's RGB and sets the alpha to 0x80, about half opacity; white
        // becomes 0x80FFFFFF.
        chargingColor = (powerColor and 0x00ffffff) or 0x80000000.toInt()
        headWidth = a.getDimension(R.styleable.BatteryView_header_width, 2 * density)
        headHeight = a.getDimension(R.styleable.BatteryView_header_height, 5 * density)
        headRadius = a.getDimension(R.styleable.BatteryView_header_radius, density)
        innerMargin = a.getDimension(R.styleable.BatteryView_inner_margin, 1.5f * density)
        innerRadius = a.getDimension(R.styleable.BatteryView_inner_radius, density)
        outerRadius = a.getDimension(R.styleable.BatteryView_outer_radius, 2 * density)
        outlinePaint.strokeWidth = a.getDimension(R.styleable.BatteryView_outer_stroke, density)
        a.recycle()
        // Only the outline is stroked; the other paints keep the default fill style.
        outlinePaint.style = Paint.Style.STROKE
        powerPaint.color = powerColor
        outlinePaint.color = outlineColor
        headPaint.color = outlineColor
        chargingPaint.color = chargingColor
    }

    fun setProgress(level: Int) {
        progress = level.coerceIn(0, 100)
        invalidate()
    }

    fun setChargingFraction(fraction: Float) {
        chargingFraction = fraction.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val stroke = outlinePaint.strokeWidth
        val bodyRight = width - headWidth
        // The head spans the last headWidth pixels and is centred vertically; a height of 20 with
        // headHeight 5 gives a top of 7.5 and a bottom of 12.5.
        rect.set(bodyRight, (height - headHeight) / 2, width.toFloat(), (height + headHeight) / 2)
        canvas.drawRoundRect(rect, headRadius, headRadius, headPaint)
        // The body is inset by half the stroke because a stroke is centred on the rect's edge;
        // without the inset, half the outline would be clipped at the view bounds.
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, height - stroke / 2)
        canvas.drawRoundRect(rect, outerRadius, outerRadius, outlinePaint)
        val left = stroke + innerMargin
        // full is the width of the inner area. The level fill covers full * progress / 100 of it,
        // so progress 50 with full 40 draws 20 px.
        val full = bodyRight - stroke - innerMargin - left
        val top = stroke + innerMargin
        val bottom = height - stroke - innerMargin
        // The charging bar is drawn first, so the opaque level fill covers its start and only the
        // part past the level shows paler.
        if (chargingFraction > 0f) {
            rect.set(left, top, left + full * chargingFraction, bottom)
            canvas.drawRoundRect(rect, innerRadius, innerRadius, chargingPaint)
        }
        rect.set(left, top, left + full * progress / 100f, bottom)
        canvas.drawRoundRect(rect, innerRadius, innerRadius, powerPaint)
    }
}
