/*
 * Player helpers that find the hosting AppCompatActivity by unwrapping context wrappers and format
 * play times as clock text; getAppCompatActivity, scanForActivity and stringForTime are other
 * names for these.
 */
package player

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

object PlayerUtils {
    /** The activity a view's context belongs to, or null. */
    @JvmStatic
    fun findActivity(context: Context?): AppCompatActivity? {
        var c = context
        // Wrappers can nest, so the walk ends at the first AppCompatActivity or at a context that
        // is not a wrapper.
        while (c is ContextWrapper) {
            if (c is AppCompatActivity) return c
            c = c.baseContext
        }
        return null
    }

    @JvmStatic
    fun getAppCompatActivity(context: Context?): AppCompatActivity? = findActivity(context)

    @JvmStatic
    fun scanForActivity(context: Context?): AppCompatActivity? = findActivity(context)

    /** Milliseconds as m:ss, or h:mm:ss from an hour on: 83000 gives "01:23". */
    @JvmStatic
    fun formatTime(ms: Int): String {
        // Negative times show as 00:00; 3725000 ms gives 1:02:05.
        val total = (ms / 1000).coerceAtLeast(0)
        val h = total / 3600
        val m = total / 60 % 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatTime(ms: Long): String = formatTime(ms.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())

    @JvmStatic
    fun stringForTime(ms: Int): String = formatTime(ms)

    @JvmStatic
    fun stringForTime(ms: Long): String = formatTime(ms)
}
