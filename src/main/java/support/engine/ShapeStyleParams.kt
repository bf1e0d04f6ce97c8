/*
 * The companion holds lock-free segment-list helpers: the closed marker, unsigned modular
 * differences for Int and Long, and findSegment, which walks and extends a segment list. The
 * instance answers LocalNavigator and ICommonParams calls with fixed values and keeps no state.
 * Most getters return an index from R.styleable.ShapeButton, and the device id is read from
 * AppLog.
 */
package support.engine

import app.navigation2.LocalNavigator
import app.util4.StateSymbol
import com.apm.applog.AppLog
import com.apm.insight.ICommonParams
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.hjq.shape.R
import com.video.cotton.model.Api
import java.util.concurrent.ConcurrentHashMap

class ShapeStyleParams
    : LocalNavigator,
    ICommonParams {

    companion object {
        /**
         * Stored in a next link to mark the list closed. findSegment returns it instead of
         * following or extending the list, and LockFreeNode.getNext reports it as no successor.
         */
        @JvmField
        val closedSentinel = StateSymbol("CLOSED")

        /**
         * Returns (a mod c − b mod c) mod c, with all three read as unsigned 32-bit values, so the
         * result is an unsigned value below c. A c of 0 throws ArithmeticException from the Long
         * remainder. Example: a 5, b 8, c 10 gives y 5 and x 8; y is smaller, so the result is 5 −
         * 8 + 10 = 7. An a of −1 is read as 4294967295, whose remainder by 10 is 5.
         */
        @JvmStatic
        fun unsignedModDiff(a: Int, b: Int, c: Int): Int {
            val divisor = c.toLong() and 0xffffffffL
            val y = ((a.toLong() and 0xffffffffL) % divisor).toInt() // 转换成 y `0..c-1`
            val x = ((b.toLong() and 0xffffffffL) % divisor).toInt()
            // XOR with Int.MIN_VALUE flips the sign bit, so the signed comparison orders the
            // unsigned values. When y is smaller, adding c gives the wrapped difference, and any
            // Int overflow leaves the correct unsigned bits.
            return if ((y xor Int.MIN_VALUE) < (x xor Int.MIN_VALUE)) (y - x + c) else y - x
        }

        /**
         * Computes the same difference for unsigned 64-bit values without a wider type or an
         * unsigned division. Each remainder comes from one of three cases, and the wrap is then
         * added as in unsignedModDiff. A c of 0 throws ArithmeticException from the division.
         */
        @JvmStatic
        fun unsignedModDiffLong(a: Long, b: Long, c: Long): Long {
            // When c is at least 2^63 unsigned, every a is below 2c, so a single conditional
            // subtraction gives the remainder.
            val y = if (c < 0) { // divisor has its top bit set
                if ((a xor Long.MIN_VALUE) >= (c xor Long.MIN_VALUE)) a - c else a
            } else if (a >= 0) { // dividend fits in a signed Long
                a % c
            } else { // dividend has its top bit set
                // a % c = a - (a/2/c)*2*c
                val div1 = ((a ushr 1) / c shl 1) * c
                val yy = a - div1
                if ((yy xor Long.MIN_VALUE) >= (c xor Long.MIN_VALUE)) (yy - c) else yy
            }
            // b is reduced through the same three cases as a, so both remainders lie below c
            // before they are compared.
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
            // A removed segment is stepped over even when its id already reaches the target, so
            // the returned segment can have a larger id than requested.
            while (cur.id < id || cur.isRemoved()) {
                val nextUpdater = LockFreeNode.nextUpdater
                val next = nextUpdater.get(cur)
                if (next === closedSentinel) return closedSentinel
                var nextSegment = next as S?
                if (nextSegment == null) {
                    // Each new segment gets the id after cur and takes cur as its back link.
                    // Walking past the end therefore creates consecutive ids, one segment per
                    // step.
                    nextSegment = createNewSegment(cur.id + 1, cur)
                    // If another thread linked first, the created segment is dropped and the loop
                    // rereads cur's next link instead of advancing. After a successful link cur is
                    // no longer the tail, and LockFreeNode.remove returns early for the tail, so
                    // only now can a removed cur be unlinked.
                    if (!nextUpdater.compareAndSet(cur, null, nextSegment)) continue
                    // check if `cur` was removed and remove it
                    if (cur.isRemoved()) cur.remove()
                }
                cur = nextSegment
            }
            return cur
        }
    }

    fun getEndColor(): Int {
        return R.styleable.ShapeButton_shape_endColor
    }

    fun getGradientRadius(): Int {
        return R.styleable.ShapeButton_shape_gradientRadius
    }

    fun getThickness(): Int {
        return R.styleable.ShapeButton_shape_thickness
    }

    fun getUseLevel(): Int {
        return R.styleable.ShapeButton_shape_useLevel
    }

    fun getStrokeFocusedColor(): Int {
        return R.styleable.ShapeButton_shape_strokeFocusedColor
    }

    // Each call builds a new, empty ConcurrentHashMap.
    fun createMap(): Any? {
        return ConcurrentHashMap<Any, Any>()
    }

    fun getStrokeWidth(): Int {
        return R.styleable.ShapeButton_shape_strokeWidth
    }

    fun getStrokePressedColor(): Int {
        return R.styleable.ShapeButton_shape_strokePressedColor
    }

    fun getTextFocusedColor(): Int {
        return R.styleable.ShapeButton_shape_textFocusedColor
    }

    fun getStrokeDisabledColor(): Int {
        return R.styleable.ShapeButton_shape_strokeDisabledColor
    }

    // Ignores l and always returns 0.
    fun getOffsetFor(l: Long): Int {
        return 0
    }

    fun getShadowOffsetY(): Int {
        return R.styleable.ShapeButton_shape_shadowOffsetY
    }

    fun getSolidSelectedColor(): Int {
        return R.styleable.ShapeButton_shape_solidSelectedColor
    }

    fun getCenterX(): Int {
        return R.styleable.ShapeButton_shape_centerX
    }

    fun getInnerRadiusRatio(): Int {
        return R.styleable.ShapeButton_shape_innerRadiusRatio
    }

    fun getInnerRadius(): Int {
        return R.styleable.ShapeButton_shape_innerRadius
    }

    fun getTextDisabledColor(): Int {
        return R.styleable.ShapeButton_shape_textDisabledColor
    }

    fun getGradientType(): Int {
        return R.styleable.ShapeButton_shape_gradientType
    }

    fun getHeight(): Int {
        return R.styleable.ShapeButton_shape_height
    }

    fun getBottomRightRadius(): Int {
        return R.styleable.ShapeButton_shape_bottomRightRadius
    }

    fun getTopRightRadius(): Int {
        return R.styleable.ShapeButton_shape_topRightRadius
    }

    fun getSolidPressedColor(): Int {
        return R.styleable.ShapeButton_shape_solidPressedColor
    }

    fun getRadius(): Int {
        return R.styleable.ShapeButton_shape_radius
    }

    fun getTextGradientOrientation(): Int {
        return R.styleable.ShapeButton_shape_textGradientOrientation
    }

    fun getDashGap(): Int {
        return R.styleable.ShapeButton_shape_dashGap
    }

    fun getShadowColor(): Int {
        return R.styleable.ShapeButton_shape_shadowColor
    }

    fun getTextStrokeColor(): Int {
        return R.styleable.ShapeButton_shape_textStrokeColor
    }

    fun getStrokeSelectedColor(): Int {
        return R.styleable.ShapeButton_shape_strokeSelectedColor
    }

    fun getSolidColor(): Int {
        return R.styleable.ShapeButton_shape_solidColor
    }

    fun getBottomLeftRadius(): Int {
        return R.styleable.ShapeButton_shape_bottomLeftRadius
    }

    fun getTextStrokeSize(): Int {
        return R.styleable.ShapeButton_shape_textStrokeSize
    }

    fun getStartColor(): Int {
        return R.styleable.ShapeButton_shape_startColor
    }

    fun getTextCenterColor(): Int {
        return R.styleable.ShapeButton_shape_textCenterColor
    }

    fun getTextPressedColor(): Int {
        return R.styleable.ShapeButton_shape_textPressedColor
    }

    fun getTextStartColor(): Int {
        return R.styleable.ShapeButton_shape_textStartColor
    }

    fun getThicknessRatio(): Int {
        return R.styleable.ShapeButton_shape_thicknessRatio
    }

    // Builds a new empty HashMap on every call, so entries a caller adds are not kept.
    override fun getCommonParams(): MutableMap<*, *>? {
        return HashMap<Any?, Any?>()
    }

    // Returns the did of the AppLog instance for Api.adId, or an empty string when AppLog returns
    // no instance.
    override fun getDeviceId(): String? {
        val instance = AppLog.getInstance(Api.adId)

        return if (instance != null) {
            return instance.did
        } else ""
    }

    // This and the next three overrides report no patch, plugin or session data, and a user id of
    // 0.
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

    fun getShadowSize(): Int {
        return R.styleable.ShapeButton_shape_shadowSize
    }

    fun getCenterY(): Int {
        return R.styleable.ShapeButton_shape_centerY
    }

    fun getShape(): Int {
        return R.styleable.ShapeButton_shape
    }

    fun getTextSelectedColor(): Int {
        return R.styleable.ShapeButton_shape_textSelectedColor
    }

    // The class has no fields, so there is nothing to release.
    fun release() {}

    fun getCenterColor(): Int {
        return R.styleable.ShapeButton_shape_centerColor
    }

    fun getTextColor(): Int {
        return R.styleable.ShapeButton_shape_textColor
    }

    // Always true.
    fun isReady(): Boolean {
        return true
    }

    fun getSolidFocusedColor(): Int {
        return R.styleable.ShapeButton_shape_solidFocusedColor
    }

    fun getStrokeStartColor(): Int {
        return R.styleable.ShapeButton_shape_strokeStartColor
    }

    fun getWidth(): Int {
        return R.styleable.ShapeButton_shape_width
    }

    // Ignores formatState and i: every call marks the buffer end of stream and returns C.RESULT_BUFFER_READ.
    fun readData(formatState: FormatHolder, decoderInputBuffer: DecoderInputBuffer, i: Int): Int {
        decoderInputBuffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)
        return C.RESULT_BUFFER_READ
    }

    fun getTopLeftRadius(): Int {
        return R.styleable.ShapeButton_shape_topLeftRadius
    }

    fun getStrokeEndColor(): Int {
        return R.styleable.ShapeButton_shape_strokeEndColor
    }

    fun getLineGravity(): Int {
        return R.styleable.ShapeButton_shape_lineGravity
    }

    fun getAngle(): Int {
        return R.styleable.ShapeButton_shape_angle
    }

    fun getShadowOffsetX(): Int {
        return R.styleable.ShapeButton_shape_shadowOffsetX
    }

    fun getSolidDisabledColor(): Int {
        return R.styleable.ShapeButton_shape_solidDisabledColor
    }

    fun getTextEndColor(): Int {
        return R.styleable.ShapeButton_shape_textEndColor
    }

    fun getDashWidth(): Int {
        return R.styleable.ShapeButton_shape_dashWidth
    }

    fun getStrokeColor(): Int {
        return R.styleable.ShapeButton_shape_strokeColor
    }

    fun getStrokeCenterColor(): Int {
        return R.styleable.ShapeButton_shape_strokeCenterColor
    }
}
