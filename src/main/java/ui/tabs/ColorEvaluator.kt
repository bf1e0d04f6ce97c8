/*
 * Interpolates colors for Android animators by blending hue, saturation and value in HSV space and
 * alpha linearly. The three FloatArray buffers are reused on every call, so concurrent calls on
 * one instance overwrite each other's work.
 */
package ui.tabs

import android.animation.TypeEvaluator
import android.graphics.Color
import androidx.annotation.ColorInt

class ColorEvaluator : TypeEvaluator<Int> {
    @JvmField
    var startHsv = FloatArray(3)

    @JvmField
    var endHsv = FloatArray(3)

    @JvmField
    var resultHsv = FloatArray(3)

    @ColorInt
    fun interpolateColor(fraction: Float, @ColorInt startColor: Int, @ColorInt endColor: Int): Int? {
        Color.colorToHSV(startColor, startHsv)
        Color.colorToHSV(endColor, endHsv)
        // move the end hue so the interpolation takes the shorter way round the circle
        if (endHsv[0] - startHsv[0] > 180f) {
            endHsv[0] = endHsv[0] - 360f
        } else if (endHsv[0] - startHsv[0] < -180f) {
            endHsv[0] = endHsv[0] + 360f
        }
        // Example: start hue 350 and end hue 10 make the end 370, so a fraction of 0.75 gives 365,
        // which the wrap below turns into 5.
        resultHsv[0] = (endHsv[0] - startHsv[0]) * fraction + startHsv[0]
        if (resultHsv[0] > 360) {
            resultHsv[0] -= 360.0f
        } else if (resultHsv[0] < 0) {
            resultHsv[0] += 360f
        }
        resultHsv[1] = (endHsv[1] - startHsv[1]) * fraction + startHsv[1]
        resultHsv[2] = (endHsv[2] - startHsv[2]) * fraction + startHsv[2]
        // ushr 24 yields the alpha byte as 0..255 even when the color's sign bit is set. toInt
        // truncates the blended alpha toward zero.
        val alpha = startColor ushr 24
        return Color.HSVToColor(
            (alpha + fraction * ((endColor ushr 24) - alpha)).toInt(),
            resultHsv
        )
    }

    /**
     * Delegates to interpolateColor, so animators get the same HSV blend.
     */
    override fun evaluate(fraction: Float, @ColorInt startValue: Int, @ColorInt endValue: Int): Int? {
        return interpolateColor(fraction, startValue, endValue)
    }
}
