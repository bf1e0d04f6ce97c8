package ext

import android.content.Context
import android.util.TypedValue

/** [dp] in pixels at this context's screen density. */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
