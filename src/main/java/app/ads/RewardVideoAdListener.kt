/*
 * Drives one reward-video request from AdLoader.loadRewardVideo. When the ad is cached and ready,
 * it attaches RewardInteractionListener and shows the ad on the loader's activity. The reward
 * result moves through the loader's rewarded field: it is reset to false on caching, set by
 * onRewardArrived and read at close to call the callback.
 */
package app.ads

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.drake.logcat.LogCat

class RewardVideoAdListener(
    private val callbackFun: ((Boolean) -> Unit)?,
    private val loader: AdLoader
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        LogCat.c("请求激励：$code--$message")
        // loadRewardAd maps this true to showCallBack followed by rewardCallBack(true).
        callbackFun?.invoke(true)
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {}
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        LogCat.c("请求激励：广告缓存成功")
        // Reset before showing, so only an onRewardArrived during playback makes the close
        // callback report true.
        loader.rewarded = false
        ad?.let {
            if (it.mediationManager.isReady) {
                it.setRewardAdInteractionListener(RewardInteractionListener(it, loader, callbackFun))
                ad.showRewardVideoAd(loader.activityRef.get())
            } else {
                // When the ad is not ready, this reports the false just set above and the ad is
                // not shown.
                callbackFun?.invoke(loader.rewarded)
            }
        }
    }

    override fun onRewardVideoCached() {}

    class RewardInteractionListener(
        private val ad: TTRewardVideoAd,
        private val loader: AdLoader,
        private val callbackFun: ((Boolean) -> Unit)?
    ) : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            ad.mediationManager?.let { manager ->
                val adEcpm = manager.showEcpm
                if (manager.showEcpm != null) {
                    val ecpm = adEcpm.ecpm
                    val sdkName = adEcpm.sdkName
                    val slotId = adEcpm.slotId
                    LogCat.c("激励：$ecpm--$sdkName---$slotId")
                }
            }
        }
        override fun onAdVideoBarClick() {}
        override fun onAdClose() {
            // Reports whatever onRewardArrived stored, or false if it never fired.
            callbackFun?.invoke(loader.rewarded)
        }
        override fun onVideoComplete() {}
        override fun onVideoError() {}
        override fun onRewardVerify(
            rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
        ) {}
        override fun onSkippedVideo() {}
        override fun onRewardArrived(isRewarded: Boolean, rewardType: Int, extraInfo: Bundle?) {
            loader.rewarded = isRewarded
        }
    }
}
