/*
 * Runs block for a click only when more than intervalMillis has passed since the last accepted
 * click, measured with SystemClock.elapsedRealtime. Ignored clicks leave lastClickTime unchanged.
 */
package app.ui

import android.os.SystemClock
import android.view.View

/**
 * 小小的防抖
 */

class DebouncedClickListener(val intervalMillis: Long, var block: (view: View) -> Unit) :
    View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            block.invoke(view)
        }
    }

}
