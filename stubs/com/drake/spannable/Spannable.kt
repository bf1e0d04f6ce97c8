// Stand-in for the CharSequence extensions of com.drake.spannable (Spannable library, not served).
@file:JvmName("SpannableKt")

package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Appends [text] to this text and, when [what] is a span or an array/list of spans, sets them over the
 * appended part.
 */
@JvmOverloads
fun CharSequence.addSpan(
    text: CharSequence,
    what: Any? = null,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
): CharSequence {
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    val spans = when (what) {
        null -> emptyList()
        is Array<*> -> what.filterNotNull()
        is Iterable<*> -> what.filterNotNull()
        else -> listOf(what)
    }
    for (span in spans) builder.setSpan(span, start, builder.length, flags)
    return builder
}
