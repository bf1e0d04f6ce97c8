/*
 * Reacts to each "checkEmailBinding" event for one activity. After a short wait, if the activity
 * is still at least started and the current user's email is empty, it shows a confirm dialog whose
 * confirm button opens the email binding popup.
 */
package com.video.cotton.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.impl.ConfirmPopupView
import com.video.cotton.model.Api
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

/**
 * Activity级别的邮箱绑定观察者类
 */
class ActivityEmailBindingObserver(private val activity: AppCompatActivity) : Observer<String> {
    /**
     * The event string is never read, so any post on the key triggers the check.
     */
    override fun onChanged(event: String) {
        activity.lifecycleScope.launch {
            // Runs in lifecycleScope, so the wait and the dialog are cancelled if the activity is
            // destroyed first.
            delay(100)
            
            // The state is checked after the delay because the activity may have stopped during
            // the wait.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                activity.apply {
                    if (Api.instance.getUserinfo2().email.isEmpty()) { // 未绑定邮箱
                        val options = PopupOptions()
                        val confirmPopup = ConfirmPopupView(this)
                        confirmPopup.setTitleContent("提示", "为了保障您的账号安全,建议绑定邮箱", null)
                        confirmPopup.setCancelText("暂不绑定")
                        confirmPopup.setConfirmText("立即绑定")
                        confirmPopup.setListener({ showEmailBindingPopup() }, null)
                        confirmPopup.isHideCancel = false
                        confirmPopup.popupInfo = options
                        confirmPopup.show()
                    }
                }
            }
        }
    }
}
