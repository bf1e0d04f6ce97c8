package com.video.cotton.ui

import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmCallback

class AboutLogoutConfirmListener(val activity:AboutActivity):ConfirmCallback {

    override fun onConfirm() {
        // The progress text is shown before the logout is started.
        activity.bubbleDialog.b("退出中...")
        activity.logout()
    }
}
