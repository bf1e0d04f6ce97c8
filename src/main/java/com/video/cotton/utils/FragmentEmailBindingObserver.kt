/*
 * Fragment counterpart of the activity observer. On each "checkEmailBinding" event it waits
 * briefly, then checks three things: the fragment is still at least started, it is attached to an
 * activity, and the user's email is empty. If all hold, it shows a confirm dialog whose confirm
 * button opens the fragment's email binding popup.
 */
package com.video.cotton.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.impl.ConfirmPopupView
import com.video.cotton.model.Api
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

/**
 * Fragment级别的邮箱绑定观察者类
 */
class FragmentEmailBindingObserver(private val fragment: Fragment) : Observer<String> {
    override fun onChanged(event: String) {
        fragment.lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, which is cancelled when the fragment is
            // destroyed.
            delay(100)
            
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                fragment.apply {
                    if (Api.instance.getUserinfo2().email.isEmpty()) { // 未绑定邮箱
                        // The dialog needs an activity context; with no host activity the event is
                        // dropped.
                        val hostActivity = activity
                        if (hostActivity != null) {
                            val options = PopupOptions()
                            val confirmPopup = ConfirmPopupView(hostActivity)
                            confirmPopup.setTitleContent("提示", "为了保障您的账号安全,建议绑定邮箱", null)
                            confirmPopup.setCancelText("暂不绑定")
                            confirmPopup.setConfirmText("立即绑定")
                            // Resolves to Fragment.showEmailBindingPopup, which checks the host
                            // activity again when it runs.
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
}
