package app.ads

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drake.logcat.LogCat

/**
 * Links one express ad to its AdLoader. A successful render puts the ad's view in the loader's
 * container. Showing the ad runs the optional callback and marks the loader loaded. A render
 * failure only clears the loading flag.
 */
class ExpressAdListener(
    @JvmField val showCallback: (() -> Unit)?,
    @JvmField val adHolder: AdLoader,
    @JvmField val expressAd: TTNativeExpressAd
) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdShow(view: View?, type: Int) {
        showCallback?.invoke()
        adHolder.isLoaded = true
        adHolder.isLoading = false
    }

    override fun onAdClicked(view: View?, type: Int) {
        LogCat.c("QuateRexController", "广告点击已记录，阻止自动跳转")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        // Clearing first leaves exactly one ad view in the container.
        adHolder.adContainer?.removeAllViews()

        adHolder.adContainer?.addView(expressAd.expressAdView)
    }

    override fun onRenderFail(
        view: View?,
        msg: String?,
        code: Int
    ) {
        adHolder.isLoading = false
    }
}
