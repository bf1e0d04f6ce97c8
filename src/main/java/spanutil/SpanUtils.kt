package spanutil

import android.text.SpannableStringBuilder
import android.text.Spanned

object SpanUtils {
    /** [text] with the span that [span] makes for each match of [regex] laid over that match; the text stays as it is. */
    @JvmStatic
    fun replaceWithSpan(text: CharSequence, regex: Regex, span: (MatchResult) -> Any): CharSequence {
        val builder = SpannableStringBuilder(text)
        regex.findAll(text).forEach {
            builder.setSpan(span(it), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
