/*
 * Flips the chapter list between ascending and descending order on click. The activity's
 * loadingFlag holds the order, with true meaning descending. Each click updates the sort icon,
 * gives the recycler adapter the matching list and marks the current chapter again.
 */
package app.ui.novelread

import android.view.View
import recycler.getBindingAdapter
import app.util4.setImageViewBackground
import com.lanrorex.novel.page.PageLoader
import com.video.cotton.databinding.ActivityNovelReadBinding
import com.video.cotton.ui.novel.read.NovelReadActivity
import com.ybioqcn.nkg.R

class SortToggleClickListener(private val activity: NovelReadActivity, private val binding: ActivityNovelReadBinding, private val loader: PageLoader) : View.OnClickListener {
    override fun onClick(view: View) = with(activity) {
        val pageStyle = getSettingManager().pageStyle
        if (loadingFlag) {
            loadingFlag = false
            // Clearing the flag shows the ascend icon, tinted with the page text color.
            binding.ivEnd.setImageViewBackground(R.mipmap.read_icon_sort_ascend, pageStyle.textColor)
        } else {
            loadingFlag = true
            binding.ivEnd.setImageViewBackground(R.mipmap.read_icon_sort_descend, pageStyle.textColor)
        }

        val bindingAdapter = binding.readRecycler.getBindingAdapter()
        // In descending order the adapter gets a reversed copy; chapters itself is not reassigned here.
        bindingAdapter.models = if (loadingFlag) chapters.reversed() else chapters
        // pos comes from the unreversed chapters list and is guarded the same way as when the
        // drawer opens.
        if (chapters.size > loader.chapterIndex) {
            val newChapterPosition = chapters[loader.chapterIndex].pos
            setCurrentChapter(newChapterPosition)
            binding.readRecycler.scrollToPosition(newChapterPosition)
        }
        Unit
    }
}
