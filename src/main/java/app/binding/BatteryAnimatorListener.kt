/*
 * Passes each animation frame to the helper's battery view by dividing the animator's Float value
 * by 100, so 50 becomes 0.5. The animator must produce Floats.
 */
package app.binding

import android.animation.ValueAnimator
import com.core.engine.model.BatteryHelper

class BatteryAnimatorListener(
    private val helper: BatteryHelper
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        helper.run {
            batteryView?.setChargingFraction((animation.animatedValue as Float) / 100f)
        }
    }
}
