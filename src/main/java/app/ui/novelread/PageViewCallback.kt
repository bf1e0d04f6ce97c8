package app.ui.novelread

import android.view.View
import com.lanrorex.novel.page.PageView
import com.video.cotton.ui.novel.read.NovelReadActivity

/**
 * Only center taps and menu requests are handled; page change, cancel and end do nothing.
 */
class PageViewCallback(private val activity: NovelReadActivity) : PageView.Callback {
    override fun onPageChange() {
        
    }

    override fun cancel() {
        
    }

    override fun onPageEnd() {
        
    }

    // Closes the menu if it is shown; returns false when the tap was used for that.
    override fun onCenterTap(): Boolean = with(activity.binding) {
        // Only readBarBack visibility is checked.
        var visible = false
        if (readBarBack.visibility == View.VISIBLE) {
            activity.toggleMenu(true)
            visible = true
        }
        visible.not()
    }

    override fun onMenuRequest() {
        activity.toggleMenu(true)
    }
}
