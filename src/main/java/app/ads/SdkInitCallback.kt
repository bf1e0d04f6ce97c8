/*
 * Reports the ad SDK's init result: on success it starts the DJX and DP SDKs with their holders'
 * listeners, then passes true; on failure it passes false.
 */
package app.ads

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.openadsdk.TTAdSdk

class SdkInitCallback(
    val callback: (Boolean) -> Unit
) : TTAdSdk.Callback {
    override fun success() {
        DJXSdk.start(DjxConfigHolder.startListener)
        DPSdk.start(DpConfigHolder.startListener)
        callback(true)
    }

    override fun fail(code: Int, msg: String?) {
        callback(false)
    }
}
