package com.video.cotton.ui

import com.drake.net.utils.b
import com.video.cotton.databinding.ActivityAboutBinding

import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

class AboutBindingConfirmListener(val activity:AboutActivity, val binding:ActivityAboutBinding):ConfirmCallback {

    override fun onConfirm() {
        b.g(activity, AboutActivityInitView(binding, activity, null))
    }
}
