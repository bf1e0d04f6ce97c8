/*
 * Swaps the rank tabs' background between an image and white as the app bar collapses, tracking
 * the current state in isFold.
 */
package app.ui.listeners

import com.google.android.material.appbar.AppBarLayout
import com.video.cotton.databinding.ActivityRankBinding
import com.cotton.app.R
import app.util4.setBackgroundColorRes
import app.ui2.dpToPx
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.math.abs

class RankOffsetListener(
    private val isFold: BooleanRef,
    private val binding: ActivityRankBinding
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // At least 31 dp of remaining range unfolds, at most 25 dp folds, and the band between
        // leaves the state as it is: with a 300 px range at density 1, offset -280 leaves 20 px
        // and folds.
        val canShift =
            appBarLayout!!.totalScrollRange - abs(verticalOffset) >= 31.dpToPx()
        val canFoldLayout =
            appBarLayout.totalScrollRange - abs(verticalOffset) <= 25.dpToPx()
        if (canShift) {
            if (isFold.element) {
                isFold.element = false
                binding.rankTabs.setBackgroundResource(R.mipmap.icon_ranking2)
            }
        } else {
            if (canFoldLayout && !isFold.element) {
                isFold.element = true
                binding.rankTabs.setBackgroundColorRes(com.kwad.sdk.R.color.white)
            }
        }
    }
}
