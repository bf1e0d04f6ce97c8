/*
 * Helpers that open the email binding popup from an activity or a fragment, and register the
 * observers that listen for "checkEmailBinding" events. When the user confirms, those observers
 * call back into showEmailBindingPopup. Each call to a setup function adds one more observer, and
 * each observer shows its own dialog.
 */
package com.video.cotton.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drake.tooltip.b
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.video.cotton.weight.EmailBindingPopup
import com.lxj.xpopup.core.PopupInfo as PopupOptions

/**
 * 扩展函数用于管理邮箱绑定提示
 * 通过 LiveEventBus 监听邮箱绑定弹窗触发事件
 */

// 显示邮箱绑定弹窗
fun AppCompatActivity.showEmailBindingPopup() {
    val options = PopupOptions()
    val popup: BasePopupView = EmailBindingPopup(this, false) {
        b("邮箱绑定成功")
    }
    popup.popupInfo = options
    popup.show()
}

fun Fragment.showEmailBindingPopup() {
    // Returns without showing anything when the fragment is not attached to an activity.
    val hostActivity: FragmentActivity = activity ?: return
    val options = PopupOptions()
    val popup: BasePopupView = EmailBindingPopup(hostActivity, false) {
        b("邮箱绑定成功")
    }
    popup.popupInfo = options
    popup.show()
}

/**
 * 在Activity中初始化邮箱绑定事件监听
 */
fun AppCompatActivity.setupEmailBindingListener() {
    // Bound to the activity's lifecycle, so events are delivered only while it is active, and the
    // observer is removed on destroy.
    LiveEventBus.get<String>("checkEmailBinding").observe(
        this,
        ActivityEmailBindingObserver(this)
    )
}

/**
 * 在Fragment中初始化邮箱绑定事件监听
 */
fun Fragment.setupEmailBindingListener() {
    // Uses the view lifecycle, so this must be called once the fragment's view exists, for example
    // in onViewCreated, and it stops when the view is destroyed.
    LiveEventBus.get<String>("checkEmailBinding").observe(
        viewLifecycleOwner,
        FragmentEmailBindingObserver(this)
    )
}

/** Same as [setupEmailBindingListener], in the call form the activities use. */
fun checkEmailBinding(activity: AppCompatActivity) = activity.setupEmailBindingListener()
