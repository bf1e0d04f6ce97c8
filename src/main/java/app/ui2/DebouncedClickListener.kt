package app.ui2

import android.view.View
import java.util.concurrent.TimeUnit

/** Ignores clicks that arrive within the given interval after the last accepted one. */
class DebouncedClickListener(
    private val delayMillis: Long,
    private val timeUnit: TimeUnit,
    private val clickAction: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A click exactly at the interval is dropped, and dropped clicks don't restart the window.
        if (currentTime - lastClickTime > timeUnit.toMillis(delayMillis)) {
            lastClickTime = currentTime
            clickAction(v)
        }
    }
}
