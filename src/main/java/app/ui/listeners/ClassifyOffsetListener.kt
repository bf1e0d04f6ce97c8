/*
 * Fades the classify screen's header text in as the app bar collapses, and keeps it clickable only
 * while it is shown.
 */
package app.ui.listeners

import com.google.android.material.appbar.AppBarLayout
import com.video.cotton.databinding.ActivityClassifyBinding
import com.video.cotton.ui.ClassifyActivity

class ClassifyOffsetListener(
    private val binding: ActivityClassifyBinding,
    private val activity: ClassifyActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val rangeTemp = -verticalOffset.toFloat()
        val maxRange = binding.contentLayout.height.toFloat()
        // The header only shows once scrolled and while at least one filter differs from "all"
        if (rangeTemp != 0f && (activity.typeLabel != "全部" ||
                activity.extTypeLabel != "全部" ||
                activity.areaLabel != "全部" ||
                activity.scoreLabel != "全部")
        ) {
            binding.headerText.isClickable = true
            // Negating the offset gives the scroll distance, so alpha is the fraction of the
            // content layout scrolled past: offset -100 over a 400 px layout gives 0.25.
            binding.headerText.alpha = rangeTemp / maxRange
        } else {
            binding.headerText.isClickable = false
            binding.headerText.alpha = 0f
        }
    }
}
