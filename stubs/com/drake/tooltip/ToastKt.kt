// Stand-in for com.drake.tooltip.ToastKt (Tooltip library's toast facade, called by name from Kotlin).
package com.drake.tooltip

object ToastKt {
    @JvmStatic
    fun b(msg: CharSequence?) = toast(msg)
}
