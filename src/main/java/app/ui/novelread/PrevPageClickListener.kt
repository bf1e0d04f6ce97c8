/*
 * Moves the reader to page 0 of the previous chapter on click and redraws; at chapter 0, b gets a
 * fixed message.
 */
package app.ui.novelread

import android.view.View
import app.page.PagePosition
import com.drake.tooltip.b
import com.video.cotton.ui.novel.read.NovelReadActivity

class PrevPageClickListener(private val activity: NovelReadActivity) : View.OnClickListener {
    override fun onClick(view: View) = with(activity) {
        val pageLoader = pageLoader
        if (pageLoader != null) {
            // A chapterIndex of 0 gives -1, so the first chapter counts as having no predecessor.
            val moved = if (pageLoader.chapterIndex - 1 >= 0) {
                pageLoader.pagePosition = if (pageLoader.parsePrevChapter()) pageLoader.getPagePosition(0) else PagePosition()
                pageLoader.pageView!!.drawPage(false)
                true
            } else false
            if (!moved) b("\u5df2\u5230\u8fbe\u5f00\u5934")
        }
        Unit
    }
}
