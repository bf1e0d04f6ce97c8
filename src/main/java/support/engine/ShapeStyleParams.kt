package support.engine

import app.AppHolder
import app.navigation2.LocalNavigator
import cache.MapSupplier
import com.apm.applog.AppLog
import com.apm.insight.ICommonParams
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.hjq.shape.R
import media.FormatState
import playback.SampleReader
import shape.ShapeAttributes
import shape.Tagged
import sync.Symbol
import java.util.concurrent.ConcurrentHashMap

/**
 * Most getters here return ShapeButton styleable indices, not attribute values. The remaining
 * overrides return fixed or empty results.
 */
class ShapeStyleParams
    : SampleReader,
    MapSupplier,
    LocalNavigator,
    ICommonParams,
    Tagged,
    ShapeAttributes {

    companion object {
        @JvmField
        val closedSentinel = Symbol("CLOSED")

        @JvmStatic
        fun unsignedModDiff(a: Int, b: Int, c: Int): Int {
            // Masking widens to Long without sign extension, so -1 becomes 4294967295.
            val divisor = c.toLong() and 0xffffffffL
            val y = ((a.toLong() and 0xffffffffL) % divisor).toInt() // 转换成 y `0..c-1`
            val x = ((b.toLong() and 0xffffffffL) % divisor).toInt()
            // Flipping the sign bit of both sides makes the signed comparison unsigned. If y - x +
            // c overflows Int, the bit pattern is still the unsigned result.
            return if ((y xor Int.MIN_VALUE) < (x xor Int.MIN_VALUE)) (y - x + c) else y - x
        }

        @JvmStatic
        fun unsignedModDiffLong(a: Long, b: Long, c: Long): Long {
            // With its top bit set, c exceeds half the unsigned range. So a is below 2c and at
            // most one subtraction is needed.
            val y = if (c < 0) { // divisor has its top bit set
                if ((a xor Long.MIN_VALUE) >= (c xor Long.MIN_VALUE)) a - c else a
            } else if (a >= 0) { // dividend fits in a signed Long
                // Both operands are nonnegative here, so the signed remainder equals the unsigned
                // one.
                a % c
            } else { // dividend has its top bit set
                // a % c = a - (a/2/c)*2*c
                val div1 = ((a ushr 1) / c shl 1) * c
                val yy = a - div1
                // Halving first keeps the quotient in signed range. What is left is below 2c and
                // needs at most one more subtraction. For a = 2^63 + 1 and c = 3, yy is 3,
                // corrected to 0.
                if ((yy xor Long.MIN_VALUE) >= (c xor Long.MIN_VALUE)) (yy - c) else yy
            }
            // Same steps as for a, applied to b.
            val x = if (c < 0) { // divisor has its top bit set
                if ((b xor Long.MIN_VALUE) >= (c xor Long.MIN_VALUE)) b - c else b
            } else if (b >= 0) { // dividend fits in a signed Long
                b % c
            } else { // dividend has its top bit set
                // b % c = b - (b/2/c)*2*c
                val div1 = ((b ushr 1) / c shl 1) * c
                val yy = b - div1
                if ((yy xor Long.MIN_VALUE) >= (c xor Long.MIN_VALUE)) (yy - c) else yy
            }
            // Same final step as the Int version: add c back when y is unsigned-below x.
            return if ((y xor Long.MIN_VALUE) < (x xor Long.MIN_VALUE)) (y - x + c) else y - x
        }

        /**
         * Walks from [start] along the next links until it reaches a segment
         * that is not removed and whose id is at least [id], creating and
         * linking new segments where the list ends.
         * Returns [closedSentinel] if the list has been closed.
         */
        @JvmStatic
        fun <S : Segment<S>> findSegment(
            start: S,
            id: Long,
            createNewSegment: (id: Long, prev: S) -> S
        ): Any {
            var cur: S = start
            // Removed segments are skipped even when their id already matches.
            while (cur.id < id || cur.isRemoved()) {
                val nextUpdater = LockFreeNode.nextUpdater
                val next = nextUpdater.get(cur)
                if (next === closedSentinel) return closedSentinel
                var nextSegment = next as S?
                if (nextSegment == null) {
                    // The new segment gets the id after cur, with cur as its prev link.
                    nextSegment = createNewSegment(cur.id + 1, cur)
                    // Another thread linked first. The created segment is dropped and the loop
                    // re-reads cur's link.
                    if (!nextUpdater.compareAndSet(cur, null, nextSegment)) continue
                    // check if `cur` was removed and remove it
                    if (cur.isRemoved()) cur.remove()
                }
                cur = nextSegment
            }
            return cur
        }
    }

    override fun getEndColor(): Int {
        return R.styleable.ShapeButton_shape_endColor
    }

    override fun getGradientRadius(): Int {
        return R.styleable.ShapeButton_shape_gradientRadius
    }

    override fun getThickness(): Int {
        return R.styleable.ShapeButton_shape_thickness
    }

    override fun getUseLevel(): Int {
        return R.styleable.ShapeButton_shape_useLevel
    }

    override fun getStrokeFocusedColor(): Int {
        return R.styleable.ShapeButton_shape_strokeFocusedColor
    }

    // A new concurrent map on every call; instances are never shared between callers.
    override fun createMap(): Any? {
        return ConcurrentHashMap<Any, Any>()
    }

    override fun getStrokeWidth(): Int {
        return R.styleable.ShapeButton_shape_strokeWidth
    }

    override fun getStrokePressedColor(): Int {
        return R.styleable.ShapeButton_shape_strokePressedColor
    }

    override fun getTextFocusedColor(): Int {
        return R.styleable.ShapeButton_shape_textFocusedColor
    }

    override fun getStrokeDisabledColor(): Int {
        return R.styleable.ShapeButton_shape_strokeDisabledColor
    }

    // Returns 0 whatever l is.
    override fun getOffsetFor(l: Long): Int {
        return 0
    }

    override fun getShadowOffsetY(): Int {
        return R.styleable.ShapeButton_shape_shadowOffsetY
    }

    override fun getSolidSelectedColor(): Int {
        return R.styleable.ShapeButton_shape_solidSelectedColor
    }

    override fun getCenterX(): Int {
        return R.styleable.ShapeButton_shape_centerX
    }

    override fun getInnerRadiusRatio(): Int {
        return R.styleable.ShapeButton_shape_innerRadiusRatio
    }

    override fun getInnerRadius(): Int {
        return R.styleable.ShapeButton_shape_innerRadius
    }

    override fun getTextDisabledColor(): Int {
        return R.styleable.ShapeButton_shape_textDisabledColor
    }

    override fun getGradientType(): Int {
        return R.styleable.ShapeButton_shape_gradientType
    }

    override fun getHeight(): Int {
        return R.styleable.ShapeButton_shape_height
    }

    override fun getBottomRightRadius(): Int {
        return R.styleable.ShapeButton_shape_bottomRightRadius
    }

    override fun getTopRightRadius(): Int {
        return R.styleable.ShapeButton_shape_topRightRadius
    }

    override fun getSolidPressedColor(): Int {
        return R.styleable.ShapeButton_shape_solidPressedColor
    }

    override fun getRadius(): Int {
        return R.styleable.ShapeButton_shape_radius
    }

    override fun getTextGradientOrientation(): Int {
        return R.styleable.ShapeButton_shape_textGradientOrientation
    }

    override fun getDashGap(): Int {
        return R.styleable.ShapeButton_shape_dashGap
    }

    override fun getShadowColor(): Int {
        return R.styleable.ShapeButton_shape_shadowColor
    }

    override fun getTextStrokeColor(): Int {
        return R.styleable.ShapeButton_shape_textStrokeColor
    }

    override fun getStrokeSelectedColor(): Int {
        return R.styleable.ShapeButton_shape_strokeSelectedColor
    }

    override fun getSolidColor(): Int {
        return R.styleable.ShapeButton_shape_solidColor
    }

    override fun getBottomLeftRadius(): Int {
        return R.styleable.ShapeButton_shape_bottomLeftRadius
    }

    override fun getTextStrokeSize(): Int {
        return R.styleable.ShapeButton_shape_textStrokeSize
    }

    override fun getStartColor(): Int {
        return R.styleable.ShapeButton_shape_startColor
    }

    override fun getTextCenterColor(): Int {
        return R.styleable.ShapeButton_shape_textCenterColor
    }

    override fun getTextPressedColor(): Int {
        return R.styleable.ShapeButton_shape_textPressedColor
    }

    override fun getTextStartColor(): Int {
        return R.styleable.ShapeButton_shape_textStartColor
    }

    override fun getThicknessRatio(): Int {
        return R.styleable.ShapeButton_shape_thicknessRatio
    }

    override fun getCommonParams(): MutableMap<*, *>? {
        return HashMap<Any?, Any?>()
    }

    // Falls back to an empty string when AppLog has no instance for this app id.
    override fun getDeviceId(): String? {
        val instance = AppLog.getInstance((AppHolder.getInstance().getAppId()))

        return if (instance != null) {
            return instance.did
        } else ""
    }

    override fun getPatchInfo(): MutableList<*>? {
        return null
    }

    override fun getPluginInfo(): MutableMap<*, *>? {
        return null
    }

    override fun getSessionId(): String? {
        return null
    }

    override fun getUserId(): Long {
        return 0
    }

    override fun getShadowSize(): Int {
        return R.styleable.ShapeButton_shape_shadowSize
    }

    override fun getCenterY(): Int {
        return R.styleable.ShapeButton_shape_centerY
    }

    override fun getShape(): Int {
        return R.styleable.ShapeButton_shape
    }

    override fun getTextSelectedColor(): Int {
        return R.styleable.ShapeButton_shape_textSelectedColor
    }

    override fun release() {}

    override fun getCenterColor(): Int {
        return R.styleable.ShapeButton_shape_centerColor
    }

    override fun getTextColor(): Int {
        return R.styleable.ShapeButton_shape_textColor
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun getSolidFocusedColor(): Int {
        return R.styleable.ShapeButton_shape_solidFocusedColor
    }

    override fun getStrokeStartColor(): Int {
        return R.styleable.ShapeButton_shape_strokeStartColor
    }

    override fun getWidth(): Int {
        return R.styleable.ShapeButton_shape_width
    }

    // Ignores formatState and i: every call sets the buffer's field a to 4 and returns -4.
    override fun readData(formatState: FormatState, decoderInputBuffer: DecoderInputBuffer, i: Int): Int {
        decoderInputBuffer.a = 4
        return -4
    }

    override fun getTopLeftRadius(): Int {
        return R.styleable.ShapeButton_shape_topLeftRadius
    }

    override fun getStrokeEndColor(): Int {
        return R.styleable.ShapeButton_shape_strokeEndColor
    }

    override fun getLineGravity(): Int {
        return R.styleable.ShapeButton_shape_lineGravity
    }

    override fun getAngle(): Int {
        return R.styleable.ShapeButton_shape_angle
    }

    override fun getShadowOffsetX(): Int {
        return R.styleable.ShapeButton_shape_shadowOffsetX
    }

    override fun getSolidDisabledColor(): Int {
        return R.styleable.ShapeButton_shape_solidDisabledColor
    }

    override fun getTextEndColor(): Int {
        return R.styleable.ShapeButton_shape_textEndColor
    }

    override fun getDashWidth(): Int {
        return R.styleable.ShapeButton_shape_dashWidth
    }

    override fun getStrokeColor(): Int {
        return R.styleable.ShapeButton_shape_strokeColor
    }

    override fun getStrokeCenterColor(): Int {
        return R.styleable.ShapeButton_shape_strokeCenterColor
    }
}
