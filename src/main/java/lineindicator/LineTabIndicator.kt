package lineindicator

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import github.xuqk.kdtablayout.KDTabLayout
import ui.tabs2.TabIndicator

/**
 * A line under the selected tab. [mode] 0 spans the tab, 1 is [width] wide at its centre. While
 * the page scrolls, the leading end moves with [decelerateInterpolator] (fast at first) and the
 * trailing end with [accelerateInterpolator], so the line stretches and shrinks; its colour goes from
 * [indicatorColor] to [selectedColor] and back. Sizes are pixels.
 */
class LineTabIndicator(tabLayout: KDTabLayout) : TabIndicator(tabLayout) {
    var width = 0
    var height = 0
    var radius = 0
    var mode = 0
    var indicatorColor = 0
    var selectedColor = 0
    var accelerateInterpolator: Interpolator = LinearInterpolator()
    var decelerateInterpolator: Interpolator = LinearInterpolator()

    private var fromIndex = 0
    private var nextIndex = 0
    private var fraction = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val argb = ArgbEvaluator()

    private val strip: ViewGroup? get() = tabLayout.getChildAt(0) as? ViewGroup

    override fun onLayoutChanged() {
        strip?.invalidate()
    }

    override fun onPageScrolled(fromIndex: Int, nextIndex: Int, fraction: Float) {
        this.fromIndex = fromIndex
        this.nextIndex = nextIndex
        this.fraction = fraction
        strip?.invalidate()
    }

    private fun left(tab: View) = if (mode == 1) (tab.left + tab.right - width) / 2f else tab.left.toFloat()

    private fun right(tab: View) = if (mode == 1) (tab.left + tab.right + width) / 2f else tab.right.toFloat()

    override fun draw(canvas: Canvas) {
        val strip = strip ?: return
        val from = strip.getChildAt(fromIndex) ?: return
        val next = strip.getChildAt(nextIndex) ?: from
        val forward = nextIndex >= fromIndex
        val leftFraction = (if (forward) accelerateInterpolator else decelerateInterpolator).getInterpolation(fraction)
        val rightFraction = (if (forward) decelerateInterpolator else accelerateInterpolator).getInterpolation(fraction)
        val l = left(from) + (left(next) - left(from)) * leftFraction
        val r = right(from) + (right(next) - right(from)) * rightFraction
        paint.color = argb.evaluate(Math.sin(Math.PI * fraction).toFloat(), indicatorColor, selectedColor) as Int
        rect.set(l, (strip.height - height).toFloat(), r, strip.height.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
    }

    override fun getIndicatorWidth(): Int = width

    override fun getIndicatorHeight(): Int = height
}
