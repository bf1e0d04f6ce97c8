package app.ui.novelread

import com.video.cotton.databinding.ActivityNovelReadBinding

/**
 * Captures position at construction; each run sets readSbChapterProgress to that value.
 */
class ProgressUpdateRunnable(private val binding: ActivityNovelReadBinding, private val position: Int) : Runnable {
    override fun run() {
        binding.readSbChapterProgress.progress = position
    }
}
