/*
 * Links the chapter seek bar to the page loader. While the bar changes and the bottom menu is
 * visible, a tip shows the page. On release, the loader jumps to that page and the tip hides.
 */
package app.ui.novelread

import android.view.View
import android.widget.SeekBar
import com.lanrorex.novel.page.PageLoader
import com.video.cotton.databinding.ActivityNovelReadBinding
import com.video.cotton.ui.novel.read.NovelReadActivity
import com.ybioqcn.nkg.R

class ProgressSeekListener(private val binding: ActivityNovelReadBinding, private val activity: NovelReadActivity, private val loader: PageLoader) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (binding.readLlBottomMenu.visibility == View.VISIBLE) {
            binding.readTvPageTip.visibility = View.VISIBLE
            with(binding.readTvPageTip) {
                // Both values are shifted by one, so progress 0 on a max of 9 reads as page 1 of
                // 10.
                text = String.format(activity.resources.getString(R.string.read_pro), progress + 1, binding.readSbChapterProgress.max + 1)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val readProgress = binding.readSbChapterProgress.progress
        // No jump happens when the bar already equals the current page index or the loader isn't
        // ready; the tip still hides.
        if (readProgress != loader.pagePosition!!.index &&
            loader.isReady()
        ) {
            loader.pagePosition = loader.getPagePosition(readProgress)
            loader.pageView!!.drawPage(false)
        }
        binding.readTvPageTip.visibility = View.GONE
    }
}
