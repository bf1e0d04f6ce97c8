/*
 * On click, moves the rank screen's pager to the page index given at construction.
 */
package app.ui.listeners

import android.view.View
import com.video.cotton.databinding.ActivityRankBinding

class RankTabClickListener(
    private val binding: ActivityRankBinding,
    private val tabIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.pager.currentItem = tabIndex
    }
}
