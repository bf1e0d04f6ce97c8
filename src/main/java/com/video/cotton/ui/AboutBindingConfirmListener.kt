package com.video.cotton.ui

import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.drake.tooltip.toast
import com.video.cotton.databinding.ActivityAboutBinding
import files.clearDir

import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

/** Confirms clearing the cache: the cache folder is emptied off the main thread, then the size label reset. */
class AboutBindingConfirmListener(val activity:AboutActivity, val binding:ActivityAboutBinding):ConfirmCallback {

    override fun onConfirm() {
        activity.scopeLife {
            withIO { clearDir(activity.cacheDir) }
            binding.tvSize.text = "0KB"
            toast("清除成功")
        }
    }
}
