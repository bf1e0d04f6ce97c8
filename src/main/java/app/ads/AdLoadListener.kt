/*
 * Handles the ad SDK's load result for one list position: it clears that position's loading flag,
 * caches the first returned ad in NativeAdManager.adCache and passes it to
 * NativeAdManager.renderAd.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drake.logcat.LogCat

class AdLoadListener(
    val position: Int,
    val activity: Activity,
    val container: ViewGroup,
    val onShown: (() -> Unit)?
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
        NativeAdManager.loadingStates[position] = false
        LogCat.c("SimpleAdLoader", "加载失败: $code - $message")
    }

    override fun onNativeExpressAdLoad(ttNativeExpressAds: List<TTNativeExpressAd>?) {
        NativeAdManager.loadingStates[position] = false

        if (ttNativeExpressAds.isNullOrEmpty()) return

        // Only the first ad is used, and an empty or null list stops at the check above.
        val ad = ttNativeExpressAds[0]
        NativeAdManager.adCache[position] = ad

        NativeAdManager.renderAd(ad, activity, container, position, onShown)
    }
}
