/*
 * Reads a Resources object to tell whether layout runs right to left and to turn dp into pixels
 * with truncation: 10.3 dp at density 1.5 gives 15.
 */
package app.util4

import android.annotation.TargetApi
import android.content.res.Resources
import kotlin.jvm.JvmStatic

object ResourceUtils {

    @JvmStatic
    @TargetApi(17)
    fun isLayoutRtl(res: Resources): Boolean {
        return res.configuration.layoutDirection == 1
    }

    @JvmStatic
    fun dpToPx(res: Resources, dp: Float): Int {
        val scale: Float = res.displayMetrics.density
        return (dp * scale).toInt()
    }


}
