/*
 * Tints an ImageView with the pressed color on ACTION_DOWN and with the normal color on every
 * other action, including MOVE, UP and CANCEL.
 */
package app.util4

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat

class PressColorTouchListener(val imageView: ImageView, val pressedColor: Int, val normalColor: Int) : View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Both event and v are asserted non-null; the colors are resource ids resolved through the
        // view's context.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            // 当按钮被按下时，设置按下的颜色
            imageView.setColorFilter(ContextCompat.getColor(v!!.context, pressedColor))
        } else {
            // 当按钮前抬起时，设置正常的颜色
            imageView.setColorFilter(ContextCompat.getColor(v!!.context, normalColor))
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return false
    }
}
