/*
 * Handles the record screen's title bar: back leaves the list's selection mode if it is on and
 * otherwise closes the activity, while the right button toggles selection mode.
 */
package com.video.cotton.ui

import com.video.cotton.databinding.ActivityRecordBinding
import com.drake.brv.utils.bindingAdapter
import titlebar.TitleBarListener

class RecordSelectionCallback(
    private val binding: ActivityRecordBinding,
    private val activity: RecordActivity
) : TitleBarListener {
    override fun handleBack() {
        val adapter = binding.recordList.bindingAdapter
        if (adapter.toggleMode) adapter.toggle()
        else activity.finish()
    }

    override fun onRightClick() {
        val adapter = binding.recordList.bindingAdapter
        adapter.toggle()
    }
}
