package com.video.cotton.weight

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.video.cotton.databinding.PopupUpdateBinding

/** Shows the update download's percent on the update popup's progress bar. */
class DownloadProgressListener(private val binding: PopupUpdateBinding) : ProgressListener() {
    override fun a(p: Progress) {
        binding.progressBar.progress = p.a()
    }
}
