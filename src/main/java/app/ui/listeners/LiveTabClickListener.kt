/*
 * On click, moves the live screen's view pager to the page index given at construction.
 */
package app.ui.listeners

import android.view.View
import com.video.cotton.databinding.ActivityLiveBinding

class LiveTabClickListener(
    private val binding: ActivityLiveBinding,
    private val tabIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.viewPager.currentItem = tabIndex
    }
}
