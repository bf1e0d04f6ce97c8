package com.core.video.weight.danmaku.model.android

import android.graphics.Paint
import filter.DanmakuFilter
import model.BaseDanmaku
import model.DanmakuFactory
import model.GlobalFlagValues

/**
 * Display settings of a danmaku view. The one-letter members are the names its callers use:
 * [a] alpha 0-255, [b] text scale, [c]/[d]/[e] top, bottom and scrolling danmaku shown, [f] hidden
 * types, [j] duplicate merging, [k] line limit on, [l] overlap prevention, [m] displayer,
 * [n] flags, [o] built-in filters, [p] factory, [r] overlapping mode.
 */
class DanmakuContext {
    enum class DanmakuConfigTag {
        FT_DANMAKU_VISIBILITY, FB_DANMAKU_VISIBILITY, L2R_DANMAKU_VISIBILITY, R2L_DANMAKU_VISIBILIY,
        SPECIAL_DANMAKU_VISIBILITY, TYPEFACE, TRANSPARENCY, SCALE_TEXTSIZE, MAXIMUM_NUMS_IN_SCREEN,
        DANMAKU_STYLE, DANMAKU_BOLD, COLOR_VALUE_WHITE_LIST, USER_ID_BLACK_LIST, USER_HASH_BLACK_LIST,
        SCROLL_SPEED_FACTOR, BLOCK_GUEST_DANMAKU, DUPLICATE_MERGING_ENABLED, MAXIMUN_LINES,
        OVERLAPPING_ENABLE, ALIGN_BOTTOM, DANMAKU_MARGIN, DANMAKU_SYNC
    }

    class DisplayConfig {
        var hasShadow = false
        var hasStroke = true
        var hasProjection = false
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        var strokeWidth = 3.5f
        val textHeightCache: MutableMap<Float, Float> = HashMap()
        var isTextScaled = false
        var scaleTextSize = 1f
        var isTranslucent = false
        var transparency = 255
    }

    class Displayer {
        val config = DisplayConfig()
    }

    /** Built-in filters by name, each with its data. */
    class Filters {
        val data = LinkedHashMap<String, Any?>()

        fun registerFilter(name: String) {
            if (!data.containsKey(name)) data[name] = null
        }

        fun unregisterFilter(name: String, primary: Boolean) {
            data.remove(name)
        }

        fun clear() = data.clear()
    }

    var a = 255
    var b = 1f
    var c = true
    var d = true
    var e = true
    val f: MutableList<Int> = ArrayList()
    var j = false
    var k = false
    var l = false
    val m = Displayer()
    val n = GlobalFlagValues()
    val o = Filters()
    val p = DanmakuFactory(this)
    var r: Byte = 0

    var scrollSpeedFactor = 1f
        private set
    val userFilters: MutableList<DanmakuFilter> = ArrayList()
    private val listeners = ArrayList<(DanmakuConfigTag, Array<out Any?>) -> Unit>()

    fun addConfigChangedListener(listener: (DanmakuConfigTag, Array<out Any?>) -> Unit) {
        listeners.add(listener)
    }

    /** Tells the listeners that [tag] changed. */
    fun b(tag: DanmakuConfigTag, vararg values: Any?) {
        listeners.forEach { it(tag, values) }
    }

    fun c(filter: DanmakuFilter) {
        if (filter !in userFilters) userFilters.add(filter)
        n.updateFilterFlag()
    }

    /** Shows or hides the danmaku of [type]. */
    fun d(visible: Boolean, type: Int) {
        if (visible) f.remove(type) else if (type !in f) f.add(type)
    }

    /** Sets a built-in filter with its data. */
    fun e(name: String, data: Any?, primary: Boolean) {
        o.data[name] = data
    }

    /** Scrolling danmaku stay [factor] times the base duration on screen. */
    fun f(factor: Float) {
        if (scrollSpeedFactor != factor) {
            scrollSpeedFactor = factor
            n.updateMeasureFlag()
            b(DanmakuConfigTag.SCROLL_SPEED_FACTOR, factor)
        }
    }

    /** True when a filter hides [danmaku] among the [shown] ones already placed. */
    fun isFiltered(danmaku: BaseDanmaku, shown: List<BaseDanmaku>): Boolean {
        if (danmaku.type in f) return true
        if (userFilters.any { it.filter(danmaku) }) return true
        val max = o.data["1011_Filter"] as? Int
        if (max != null && max > 0 && shown.size >= max) return true
        if (j && shown.any { it.text.toString() == danmaku.text.toString() }) return true
        return false
    }

    /** Largest number of rows for [type]; [rows] fit on screen. */
    fun maxRows(type: Int, rows: Int): Int {
        val limits = o.data["1018_Filter"] as? Map<*, *>
        val limit = limits?.get(type) as? Int
        return if (k && limit != null && limit > 0) minOf(limit, rows) else rows
    }

    fun scrollDuration() = (DanmakuFactory.SCROLL_DURATION * scrollSpeedFactor).toLong()
}
