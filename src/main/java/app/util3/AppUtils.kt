/*
 * Static helpers for Java callers: building, growing and clearing Any? arrays, making a parentless
 * coroutine Job, converting dp to pixels and closing quietly.
 */
package app.util3

import android.content.Context
import android.util.TypedValue
import java.io.Closeable
import kotlinx.coroutines.Job as DefaultTaskHandle
import kotlinx.coroutines.Job as TaskHandle

object AppUtils {
    @JvmStatic
    fun createObjectArray(capacity: Int): Array<Any?>{
        if (capacity < 0) {
            throw IllegalArgumentException("capacity must be non-negative.")
        } else {
            return Array(capacity) {null}
        }
    }

    @JvmStatic
    fun fillNulls(buffer: Array<Any?>, fromIndex: Int, toIndex: Int) {
        // fromIndex is inclusive and toIndex exclusive; when fromIndex >= toIndex nothing is
        // cleared.
        for (i in fromIndex until toIndex) {
            buffer[i] = null
        }
    }

    @JvmStatic
    fun createEmpty(): TaskHandle {
        return DefaultTaskHandle(null)
    }

    @JvmStatic
    fun copyOfArray(buffer: Array<Any?>, minCapacity: Int): Array<Any?> {
        // copyOf truncates when minCapacity is smaller and pads new slots with null; a negative
        // value throws.
        return buffer.copyOf(minCapacity)
    }

    @JvmStatic
    fun dpToPx(context: Context, value: Float): Int {
        val r = context.resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value, r.displayMetrics
        )
        // toInt truncates, so 10 dp at density 2.75 gives 27.5 and returns 27 px.
        return px.toInt()
    }

    @JvmStatic
    fun clearAt(buffer: Array<Any?>, index: Int) {
        buffer[index] = null
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Throwable) {
        }
    }
}
