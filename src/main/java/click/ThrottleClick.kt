package click

import android.view.View
import app.ui2.DebouncedClickListener
import java.util.concurrent.TimeUnit

/** Sets [block] as the click listener, dropping clicks within [interval] of the last accepted one. */
fun View.throttleClick(
    interval: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (View) -> Unit,
) {
    setOnClickListener(DebouncedClickListener(interval, unit, block))
}

/** [listener] as the throttled click listener of [view]. */
fun singleClick(view: View, listener: View.OnClickListener) = view.throttleClick { listener.onClick(it) }
