package com.video.cotton.ui

import com.drake.net.utils.b

import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

class AboutLogoutConfirmListener(val activity:AboutActivity):ConfirmCallback {

    override fun onConfirm() {
        // The progress text is shown before the logout block is started.
        activity.bubbleDialog.value.b("退出中...")
        val scope = b.e(activity, activity.bubbleDialog.value, AboutActivityLogoutBlock(null), 6)
        // The finish handler can only be attached after the scope is created.
        scope.b_3 = AboutActivityLogoutFinally(activity = activity)
    }
}
