package app.ads

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.dp.DPSdk
import com.drake.logcat.LogCat

/** What the short-drama SDK's start reports: its outcome goes to the log. */
object DjxConfigHolder {
    @JvmField
    val startListener = DJXSdk.StartListener { success, message, error ->
        LogCat.c("DJXSdk start: $success $message ${error ?: ""}")
    }
}

/** What the content-feed SDK's start reports: its outcome goes to the log. */
object DpConfigHolder {
    @JvmField
    val startListener = DPSdk.StartListener { success, message ->
        LogCat.c("DPSdk start: $success $message")
    }
}
