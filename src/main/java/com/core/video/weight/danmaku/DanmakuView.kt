package com.core.video.weight.danmaku

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.core.video.weight.danmaku.model.android.DanmakuContext
import drawing.DanmakuDrawHandler
import loading.DanmakuParser
import model.BaseDanmaku

/**
 * Draws danmaku over the video: scrolling ones (type 1) move right to left, type 5 stay at the top
 * and type 4 at the bottom, each on a free row. The one-letter members are the names its callers
 * use: [c] the draw handler, [e] drawing cache wanted, [h] shown, [n] hidden by the user, [o] resume
 * retries, [p] the resume task; [t] prepared, [v] pause, [x] prepare, [y] release, [z] seek,
 * [B] create the handler, [A] start at a position.
 */
open class DanmakuView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var c: DanmakuDrawHandler? = null
    var e = false
    var h = true
    var n = false
    var o = 0
    val p = Runnable { c?.resume() }

    private var callback: DanmakuDrawHandler.Callback? = null
    private var danmakuContext: DanmakuContext? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shown = ArrayList<BaseDanmaku>()

    val currentTime: Long get() = c?.timer?.currentMillisecond ?: 0L

    /** The danmaku of the current frame, in drawing order. */
    val shownDanmakus: List<BaseDanmaku> get() = shown

    fun setCallback(callback: DanmakuDrawHandler.Callback?) {
        this.callback = callback
        c?.callback = callback
    }

    fun t(): Boolean = c?.ready == true

    fun v() {
        c?.pause()
    }

    /** Parses [parser]'s data with [context] and prepares drawing; the callback hears onPrepared. */
    fun x(parser: DanmakuParser, context: DanmakuContext) {
        danmakuContext = context
        context.addConfigChangedListener { _, _ -> postInvalidate() }
        B()
        c?.prepare(parser.parse(context))
    }

    open fun y() {
        c?.quit()
        c = null
        shown.clear()
        invalidate()
    }

    fun z(ms: Long) = seekTo(ms)

    fun seekTo(ms: Long) {
        c?.seekTo(ms)
    }

    fun B() {
        if (c == null) {
            val context = danmakuContext ?: DanmakuContext().also { danmakuContext = it }
            c = DanmakuDrawHandler(context) { invalidate() }.also {
                it.callback = callback
                if (h) it.showDanmakus() else it.hideDanmakus()
            }
        }
    }

    fun A(position: Long) {
        B()
        c?.seekTo(position)
        c?.resume()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layoutFrame()
        val context = danmakuContext ?: return
        val config = context.m.config
        for (d in shown) {
            val size = textSize(d, context)
            paint.textSize = size
            val y = rowTop(d, size) + size
            val x = xOf(d, context)
            if (config.hasStroke && config.strokeWidth > 0) {
                config.strokePaint.textSize = size
                config.strokePaint.color = d.textShadowColor
                config.strokePaint.alpha = context.a
                canvas.drawText(d.text.toString(), x, y, config.strokePaint)
            }
            paint.color = d.textColor
            paint.alpha = context.a
            canvas.drawText(d.text.toString(), x, y, paint)
        }
    }

    /** Chooses the danmaku of the current time and gives each a row. */
    fun layoutFrame() {
        shown.clear()
        val handler = c ?: return
        val context = danmakuContext ?: return
        val task = handler.drawTask ?: return
        if (!h || n || !handler.visible) return
        val now = handler.timer.currentMillisecond
        for (d in task.danmakus) {
            if (d.time > now) break
            if (d.type == 1) d.duration = context.scrollDuration()
            if (!d.isShown(now)) {
                d.row = -1
                continue
            }
            if (context.isFiltered(d, shown)) continue
            if (d.row < 0 && !place(d, context, now)) continue
            shown.add(d)
        }
    }

    private fun place(d: BaseDanmaku, context: DanmakuContext, now: Long): Boolean {
        val size = textSize(d, context)
        paint.textSize = size
        d.paintWidth = paint.measureText(d.text.toString()) + d.padding * 2
        val lineHeight = size + d.padding * 2 + 4
        val screenRows = maxOf(1, ((if (height > 0) height else 1) / lineHeight).toInt())
        val rows = context.maxRows(d.type, screenRows)
        for (row in 0 until rows) {
            val busy = shown.any { it.type == d.type && it.row == row && (d.type != 1 || xOf(it, context) + it.paintWidth > width) }
            if (!busy) {
                d.row = row
                return true
            }
        }
        if (context.r.toInt() == 0 && !context.l) {
            d.row = shown.count { it.type == d.type } % rows
            return true
        }
        return false
    }

    private fun textSize(d: BaseDanmaku, context: DanmakuContext) =
        d.textSize * context.b * resources.displayMetrics.density * 0.6f

    private fun rowTop(d: BaseDanmaku, size: Float): Float {
        val lineHeight = size + d.padding * 2 + 4
        return if (d.type == 4) height - (d.row + 1) * lineHeight else d.row * lineHeight
    }

    private fun xOf(d: BaseDanmaku, context: DanmakuContext): Float {
        val now = c?.timer?.currentMillisecond ?: 0L
        return if (d.type == 1) {
            val progress = (now - d.time).toFloat() / maxOf(1L, d.duration)
            width - progress * (width + d.paintWidth)
        } else {
            (width - d.paintWidth) / 2
        }
    }
}
