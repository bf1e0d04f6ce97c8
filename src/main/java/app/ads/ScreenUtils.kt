package app.ads

import android.content.Context

object ScreenUtils {
    /** The width of the display in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The height of the status bar in pixels, 0 when the system declares none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

fun Context.screenWidth(): Int = ScreenUtils.getScreenWidth(this)
