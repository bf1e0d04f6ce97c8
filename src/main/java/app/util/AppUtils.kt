/*
 * Static Java-callable wrappers around single expressions: an ObjectBox box lookup, string and
 * StringBuilder concatenation, lookups through c_2, a debug log and a small hash mix. The methods
 * share no state. appendIntAndString, appendLongAndChar and appendCharAndString write into the
 * builder passed in, so text accumulates there across calls.
 */
package app.util

import com.baidu.mobads.sdk.internal.c_2
import io.objectbox.Box
import io.objectbox.BoxStore
import kotlin.jvm.internal.Intrinsics

object AppUtils {

    @JvmStatic
    fun <T> getBox(store: BoxStore?, c: Class<T>, expression: String): Box<T> {
        // store must be non-null, or !! throws NullPointerException. expression is the text named
        // in the error if boxFor returns null.
        val box = store!!.boxFor(c)
        Intrinsics.checkNotNullExpressionValue(box, expression)
        return box
    }

    @JvmStatic
    fun castInt(
        value: Number,
        data: Any?,
        bit: String,
        status: Int
    ): Int? {
        // The converted value is discarded; status is returned unchanged once data passes the null
        // check, with bit reported as the parameter name.
        value.toInt()
        Intrinsics.checkNotNullParameter(data, bit)
        return status
    }

    @JvmStatic
    fun loadSdkValue(name: String): Any? = c_2.a().a(name).a()

    @JvmStatic
    fun substringFrom(
        formatter: String,
        divisor: Int,
        start: Int
    ): String = formatter.substring(start, divisor + formatter.length)

    @JvmStatic
    fun appendIntAndString(
        fade: StringBuilder,
        result: Int,
        start: String
    ): String = fade.append(result).append(start).toString()


    @JvmStatic
    fun appendLongAndChar(fade: StringBuilder, bit: Long, signal: Char): String =
        fade.append(bit).append(signal).toString()

    @JvmStatic
    fun buildMessage(
        emitters: String,
        min: Int,
        pop: String,
        points: Int,
        flags: String
    ): StringBuilder = StringBuilder().append(emitters).append(min).append(pop).append(points).append(flags)

    @JvmStatic
    fun logDebug(tag: String, data: Boolean, name: String) {
        val builder = StringBuilder(tag)
        // The log text is tag followed by the Boolean, passed with name to c_2.d.
        com.kwad.sdk.core.d.c_2.d(name, builder.append(data).toString())
    }

    @JvmStatic
    fun appendCharAndString(
        b: StringBuilder,
        converter: String,
        iterator: Char,
        flags: String,
    ) {
        b.append(converter).append(iterator).append(flags)
    }

    /**
     * Example: depth 5L hashes to 5, so position 2 and value 3 give (5 + 2) * 3 = 21; large
     * products wrap as Int overflow.
     */
    @JvmStatic
    fun hashCombine(
        depth: Long,
        position: Int,
        value: Int,
    ): Int = (depth.hashCode() + position) * value
}
