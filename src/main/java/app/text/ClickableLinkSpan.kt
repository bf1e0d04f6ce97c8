/*
 * A ClickableSpan that applies an optional text color and forwards clicks to an optional callback.
 */
package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(val color: Int?,val  onClickAction: ((View) -> Unit)?) : ClickableSpan() {
    val typeface: Typeface? = null

    /**
     * super is not called, so ClickableSpan's default link color and underline are not applied
     * here.
     */
    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.setColor(it) }
        typeface?.let { ds.typeface = it }
    }

    override fun onClick(view: View) {
        onClickAction?.invoke(view)
    }
}
