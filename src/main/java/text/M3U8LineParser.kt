package text

import com.drake.spannable.addSpan

/**
 * Builds styled text by appending to a [CharSequence]: [append]/[appendText] add plain text, [appendSpan]
 * adds text covered by a span (or an array of spans), `+` joins two texts keeping their spans.
 */
object M3U8LineParser {

    @JvmStatic
    fun append(text: CharSequence, more: CharSequence): CharSequence = text.addSpan(more)

    @JvmStatic
    fun appendText(text: CharSequence, more: CharSequence): CharSequence = text.addSpan(more)

    @JvmStatic
    @JvmOverloads
    fun appendSpan(text: CharSequence, more: CharSequence, what: Any? = null): CharSequence = text.addSpan(more, what)

    operator fun CharSequence.plus(other: CharSequence): CharSequence = addSpan(other)
}
