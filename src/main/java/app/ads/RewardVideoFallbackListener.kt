/*
 * Handles a reward-video request whose outcome is split over several callbacks, which it
 * coordinates through the loader's isPending flag. A load error goes to fallbackCallback. A
 * cached, ready ad is shown on the loader's activity with RewardFallbackInteractionListener
 * attached. That listener calls rewardCallback on show and on skip, skipCallback when the video
 * errors, and errorCallback with the reward result.
 */
package app.ads

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.drake.logcat.LogCat

class RewardVideoFallbackListener(
    private val fallbackCallback: (Boolean) -> Unit,
    private val loader: AdLoader,
    private val rewardCallback: (Boolean) -> Unit,
    private val skipCallback: (Boolean) -> Unit,
    private val errorCallback: (Boolean) -> Unit
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        LogCat.c("请求激励：$code--$message")
        fallbackCallback.invoke(true)
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {}

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        ad?.let {
            val nativeAds = loader
            val rewardFun = rewardCallback
            val skippedVideo = skipCallback
            val videoError = errorCallback
            // A cached ad that is not ready is dropped without calling any callback.
            if (it.mediationManager.isReady) {
                it.setRewardAdInteractionListener(
                    RewardFallbackInteractionListener(
                        rewardFun, it, skippedVideo, nativeAds, videoError
                    )
                )
                ad.showRewardVideoAd(nativeAds.activityRef.get())
            }
        }
    }

    override fun onRewardVideoCached() {}

    class RewardFallbackInteractionListener(
        private val rewardFun: (Boolean) -> Unit,
        private val ad: TTRewardVideoAd,
        private val skippedVideo: (Boolean) -> Unit,
        private val loader: AdLoader,
        private val videoError: (Boolean) -> Unit
    ) : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            // rewardFun(true) fires as soon as the ad shows, and onSkippedVideo may call it a
            // second time.
            rewardFun.invoke(true)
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
        override fun onAdClose() {}
        override fun onVideoComplete() {}

        override fun onVideoError() {
            // The video-error event goes to the lambda stored as skippedVideo.
            skippedVideo.invoke(true)
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
        }

        override fun onSkippedVideo() {
            // isPending is true only after a granted reward arrived, and then a skip does not call
            // rewardFun. The flag lives on the loader, so its last value carries over to later ads
            // that use the same loader.
            if (!loader.isPending) {
                rewardFun.invoke(true)
            }
        }

        override fun onRewardArrived(
            isRewarded: Boolean,
            rewardType: Int,
            extraInfo: Bundle?
        ) {
            // Stored before the callback, so any skip that follows sees it.
            loader.isPending = isRewarded
            videoError.invoke(isRewarded)
        }
    }
}
