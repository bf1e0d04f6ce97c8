/*
 * Opens the chapter drawer on click. It first marks and scrolls to the chapter the page loader is
 * on, then calls toggleMenu(true) and opens the drawer from the start edge. Last, it recolors the
 * drawer header, title, divider and the recycler's fast-scroll popup, thumb and track from the
 * current page style.
 */
package app.ui.novelread

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.util4.setBackgroundColorRes
import app.util4.setTextColorRes
import com.lanrorex.novel.page.PageLoader
import com.video.cotton.databinding.ActivityNovelReadBinding
import com.video.cotton.ui.novel.read.NovelReadActivity

class ChapterListOpenClickListener(private val activity: NovelReadActivity, private val loader: PageLoader, private val binding: ActivityNovelReadBinding) : View.OnClickListener {
    override fun onClick(view: View) = with(activity) {
        val chapters = chapters
        // When chapterIndex is not below chapters.size, the highlight and scroll are skipped and
        // the drawer still opens.
        if (chapters.size > loader.chapterIndex) {
            // The entry's pos, not chapterIndex, is what setCurrentChapter and scrollToPosition
            // receive.
            val newChapterPosition = chapters[loader.chapterIndex].pos
            setCurrentChapter(newChapterPosition)
            binding.readRecycler.scrollToPosition(newChapterPosition)
        }
        toggleMenu(true)
        binding.drawerLayout.openDrawer(Gravity.START)
        val pageStyle = getSettingManager().pageStyle

        binding.llChapterBack.setBackgroundColorRes(pageStyle.backgroundColor)
        binding.tvTitle.setTextColorRes(pageStyle.textColor)
        binding.chapterLine.setBackgroundColorRes(pageStyle.lineColor)
        val readRecycler = binding.readRecycler
        readRecycler.setPopupBgColor(ContextCompat.getColor(activity, pageStyle.accentColor))
        readRecycler.setPopupTextColor(ContextCompat.getColor(activity, pageStyle.popupTextColor))
        // The thumb's active and inactive colors both use accentColor, and the track reuses
        // lineColor.
        readRecycler.setThumbColor(ContextCompat.getColor(activity, pageStyle.accentColor))
        readRecycler.setThumbInactiveColor(ContextCompat.getColor(activity, pageStyle.accentColor))
        readRecycler.setTrackColor(ContextCompat.getColor(activity, pageStyle.lineColor))
        Unit
    }
}
