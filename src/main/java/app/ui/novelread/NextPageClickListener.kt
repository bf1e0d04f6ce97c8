/*
 * Moves the reader to page 0 of the next chapter on click and redraws; with no next chapter, b
 * gets a fixed message.
 */
package app.ui.novelread

import android.view.View
import app.page.PagePosition
import com.drake.tooltip.b
import com.video.cotton.ui.novel.read.NovelReadActivity

class NextPageClickListener(private val activity: NovelReadActivity) : View.OnClickListener {
    override fun onClick(view: View) = with(activity) {
        val pageLoader = pageLoader
        if (pageLoader != null) {
            val moved = if (pageLoader.hasNextChapter()) {
                // If parsing the next chapter fails, an empty PagePosition is set instead of page
                // 0.
                pageLoader.pagePosition = if (pageLoader.parseNextChapter()) pageLoader.getPagePosition(0) else PagePosition()
                pageLoader.pageView!!.drawPage(false)
                true
            } else false
            if (!moved) b("\u5df2\u5230\u8fbe\u7ed3\u5c3e")
        }
        Unit
    }
}
