/*
 * Collects unrelated static helpers and an implementation of ShapeAttrs that maps every shape
 * attribute to its index in the ShapeLinearLayout styleable array. The companion's helpers build a
 * library path, join strings, convert dp to pixels, split a double's raw bits into exponent and
 * significand, cache a date formatter, write a preference and close a stream quietly. Only
 * getDateFormat keeps state, in the shared dateFormat field. createToken assembles an ANTLR token
 * from explicit positions. The instance methods read no fields, so instance and secondInstance
 * behave identically.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import base.ShapeAttrs
import com.hjq.shape.R
import app.core.AppHolder
import org.antlr.v4.runtime.CharStream
import org.antlr.v4.runtime.CommonToken
import org.antlr.v4.runtime.Token
import org.antlr.v4.runtime.TokenSource
import org.antlr.v4.runtime.misc.Pair
import java.io.Closeable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class ShapeUtils : ShapeAttrs {
    companion object {
        @JvmField
        var dateFormat: SimpleDateFormat? = null

        @JvmField
        var map: HashMap<*, *>? = null

        @JvmField
        val secondInstance = ShapeUtils()

        @JvmField
        val instance: ShapeUtils = ShapeUtils()

        @JvmStatic
        fun getSelfLibPath(libName: String?): String {
            // The name is wrapped as lib<name>.so under the app's files directory, so libName
            // "foo" gives a path ending in /selflib/libfoo.so, and a null name becomes the text
            // "null".
            return AppHolder.application.filesDir.toString() + "/apminsight/selflib/lib" + libName + ".so"
        }

        @JvmStatic
        fun appendToString(sb: StringBuilder, str: String?, str2: String?): String {
            // Appends both strings to the caller's builder, changing it in place, and returns the
            // builder's whole content rather than just the two parts; a null argument is appended
            // as "null".
            return sb.append(str).append(str2).toString()
        }

        @JvmStatic
        fun newBuilder(str: String?): StringBuilder {
            return StringBuilder(str)
        }

        @JvmStatic
        fun dpToPx(context: Context, dpValue: Float): Float {
            val scale = context.resources.displayMetrics.density
            // Adds 0.5 after scaling but returns a Float, so no rounding happens here: 10dp at
            // density 2.75 gives 27.5 + 0.5 = 28.0, and converting that to Int truncates it to 28.
            return (dpValue * scale) + 0.5f
        }

        // Unbiased binary exponent of a double's raw bits; subnormals use the minimum exponent
        @JvmStatic
        fun unbiasedExponent(value: Long): Int {
            // The mask keeps the 11 exponent bits. Zero there means the value is zero or
            // subnormal, and it is then scaled by the minimum exponent.
            val exponentBits = value and 0x7ff0000000000000L
            if (exponentBits == 0L) {
                return -1074
            }
            // Subtracting 1075, which is the bias 1023 plus 52 fraction bits, gives the power of
            // two that multiplies the integer significand. For 1.0 the bits are
            // 0x3FF0000000000000, the field is 1023 and the result is -52.
            return ((exponentBits ushr 52) and 0xffffffffL).toInt() - 1075
        }

        // Significand of a double's raw bits, with the implicit leading bit for normal values
        @JvmStatic
        fun significand(value: Long): Long {
            val t = value and 0xfffffffffffffL
            // For a normal value the hidden leading one, 2^52, is added: 1.0 yields 2^52, and 2^52
            // × 2^-52 from unbiasedExponent restores 1.0. Subnormals keep only their fraction
            // bits.
            return if ((value and 0x7ff0000000000000L) != 0L) (t + 4503599627370496L) else t
        }

        @JvmStatic
        fun getDateFormat(): DateFormat? {
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            }
            return dateFormat
        }

        @JvmStatic
        fun saveString(sharedPreferences: SharedPreferences, key: String?, value: String?) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so no result or failure reaches the caller.
            sharedPreferences.edit().putString(key, value).apply()
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    // Catches every Throwable, Errors included, so a failing close never reaches
                    // the caller; a null argument is ignored.
                    closeable.close()
                } catch (e: Throwable) {
                }
            }
        }
    }

    fun createToken(
        tokenFactorySourcePair: Pair<TokenSource, CharStream>,
        tokenType: Int, text: String?, channel: Int, start: Int, stop: Int,
        startLine: Int, startCharPositionInLine: Int
    ): Token {
        // This constructor takes the token source and char stream from the pair, and start and
        // stop are character indices into that stream.
        val token = CommonToken(tokenFactorySourcePair, tokenType, channel, start, stop)
        token.line = startLine
        token.charPositionInLine = startCharPositionInLine
        // When text is null the token stores no text of its own and derives it from the char
        // stream between start and stop.
        if (text != null) {
            token.text = text
        }
        return token
    }

    /**
     * Each override returns an index into the ShapeLinearLayout styleable array, which is the
     * position used to read a TypedArray obtained for that array. It is not the attribute's value.
     */
    override fun getAngle(): Int {
        return R.styleable.ShapeLinearLayout_shape_angle
    }

    override fun getBottomLeftRadius(): Int {
        return R.styleable.ShapeLinearLayout_shape_bottomLeftRadius
    }

    override fun getBottomRightRadius(): Int {
        return R.styleable.ShapeLinearLayout_shape_bottomRightRadius
    }

    override fun getCenterColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_centerColor
    }

    override fun getCenterX(): Int {
        return R.styleable.ShapeLinearLayout_shape_centerX
    }

    override fun getCenterY(): Int {
        return R.styleable.ShapeLinearLayout_shape_centerY
    }

    override fun getDashGap(): Int {
        return R.styleable.ShapeLinearLayout_shape_dashGap
    }

    override fun getDashWidth(): Int {
        return R.styleable.ShapeLinearLayout_shape_dashWidth
    }

    override fun getEndColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_endColor
    }

    override fun getGradientRadius(): Int {
        return R.styleable.ShapeLinearLayout_shape_gradientRadius
    }

    override fun getGradientType(): Int {
        return R.styleable.ShapeLinearLayout_shape_gradientType
    }

    override fun getHeight(): Int {
        return R.styleable.ShapeLinearLayout_shape_height
    }

    override fun getInnerRadius(): Int {
        return R.styleable.ShapeLinearLayout_shape_innerRadius
    }

    override fun getInnerRadiusRatio(): Int {
        return R.styleable.ShapeLinearLayout_shape_innerRadiusRatio
    }

    override fun getLineGravity(): Int {
        return R.styleable.ShapeLinearLayout_shape_lineGravity
    }

    override fun getRadius(): Int {
        return R.styleable.ShapeLinearLayout_shape_radius
    }

    override fun getShadowColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_shadowColor
    }

    override fun getShadowOffsetX(): Int {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetX
    }

    override fun getShadowOffsetY(): Int {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetY
    }

    override fun getShadowSize(): Int {
        return R.styleable.ShapeLinearLayout_shape_shadowSize
    }

    override fun getShape(): Int {
        return R.styleable.ShapeLinearLayout_shape
    }

    override fun getSolidColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_solidColor
    }

    override fun getSolidDisabledColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_solidDisabledColor
    }

    override fun getSolidFocusedColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_solidFocusedColor
    }

    override fun getSolidPressedColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_solidPressedColor
    }

    override fun getSolidSelectedColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_solidSelectedColor
    }

    override fun getStartColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_startColor
    }

    override fun getStrokeCenterColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokeCenterColor
    }

    override fun getStrokeColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokeColor
    }

    override fun getStrokeDisabledColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokeDisabledColor
    }

    override fun getStrokeEndColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokeEndColor
    }

    override fun getStrokeFocusedColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokeFocusedColor
    }

    override fun getStrokePressedColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokePressedColor
    }

    override fun getStrokeSelectedColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokeSelectedColor
    }

    override fun getStrokeStartColor(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokeStartColor
    }

    override fun getStrokeWidth(): Int {
        return R.styleable.ShapeLinearLayout_shape_strokeWidth
    }

    override fun getThickness(): Int {
        return R.styleable.ShapeLinearLayout_shape_thickness
    }

    override fun getThicknessRatio(): Int {
        return R.styleable.ShapeLinearLayout_shape_thicknessRatio
    }

    override fun getTopLeftRadius(): Int {
        return R.styleable.ShapeLinearLayout_shape_topLeftRadius
    }

    override fun getTopRightRadius(): Int {
        return R.styleable.ShapeLinearLayout_shape_topRightRadius
    }

    override fun getUseLevel(): Int {
        return R.styleable.ShapeLinearLayout_shape_useLevel
    }

    override fun getWidth(): Int {
        return R.styleable.ShapeLinearLayout_shape_width
    }
}
