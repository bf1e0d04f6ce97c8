/*
 * Adds click handling that drops taps within 500 ms of the last accepted one.
 */
package app.ui2

import android.view.View
import java.util.concurrent.TimeUnit

fun View.setOnDebouncedClickListener(block: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS, block))
}
