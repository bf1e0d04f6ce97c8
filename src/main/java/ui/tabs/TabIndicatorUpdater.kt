/*
 * On each animation frame, feeds a KDTabLayout with the two tabs, an offset, and the two colors,
 * all at the animated fraction. The offset moves linearly from startOffset toward the value d
 * returns for endTab.
 */
package ui.tabs

import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.ColorInt
import github.xuqk.kdtablayout.KDTabLayout

class TabIndicatorUpdater(
    @JvmField val tabLayout: KDTabLayout,
    @JvmField val startTab: View,
    @JvmField val endTab: View,
    @JvmField val startOffset: Int,
    @param:ColorInt @JvmField val startColor: Int,
    @param:ColorInt @JvmField val endColor: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The final frame, at fraction 1, makes none of these calls.
        if (animation.animatedFraction < 1) {
            tabLayout.j(startTab, endTab, animation.animatedFraction)
            val distance = tabLayout.d(endTab) - startOffset
            tabLayout.f(startOffset + (distance * animation.animatedFraction).toInt())
            tabLayout.i(startColor, endColor, animation.animatedFraction)
        }
    }
}
