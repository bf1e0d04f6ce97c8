/*
 * Forwards a click only when 500 ms or more have passed since the last recorded click.
 */
package app.util4

import android.view.View
import kotlin.jvm.internal.Ref

class ThrottleClickListener(val lastClickTime: Ref.LongRef, val clickListener: View.OnClickListener) : View.OnClickListener{
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.element >= 500) {
            clickListener.onClick(v)
        }
        // Dropped clicks also update the time, so taps at 0, 300 and 600 ms fire only at 0.
        lastClickTime.element = currentTime
    }
}
