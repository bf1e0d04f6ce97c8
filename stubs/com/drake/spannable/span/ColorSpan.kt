// Stand-in for com.drake.spannable.span.ColorSpan (Spannable library, not served): a foreground colour span.
package com.drake.spannable.span

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/** Text colour [color]; without an argument the text is grey. */
open class ColorSpan(@ColorInt color: Int = Color.GRAY) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
}
