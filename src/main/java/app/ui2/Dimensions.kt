package app.ui2

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels at the screen's density, truncated toward zero. */
fun Int.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
