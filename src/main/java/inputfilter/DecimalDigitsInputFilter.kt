package inputfilter

import android.text.InputFilter
import android.text.Spanned

/** Lets an amount field hold digits with one decimal point and at most two digits after it. */
object DecimalDigitsInputFilter : InputFilter {
    private val amount = Regex("\\d*(\\.\\d{0,2})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        return if (amount.matches(result)) null else ""
    }
}
