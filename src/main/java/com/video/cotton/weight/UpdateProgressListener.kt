/*
 * Pushes the progress value of each TaskEvent passed to execute into the update popup's progress
 * bar.
 */
package com.video.cotton.weight

import com.video.cotton.databinding.PopupUpdateBinding
import app.event.TaskEvent
import app.task.ThrottledTask

class UpdateProgressListener(private val binding: PopupUpdateBinding) : ThrottledTask() {
    override fun execute(p: TaskEvent) {
        binding.progressBar.progress = p.progress()
    }
}
