/*
 * Requests and shows four kinds of ads for one activity, which it holds through a soft reference:
 * full-screen video, reward video, native express feed ads and splash ads. Every load method first
 * checks EasyAd.a.b(). When that is false, it reports failure through its callback, except the
 * feed-ad load, which just returns. A request builds an AdSlot, gets a TTAdNative from the SDK's
 * ad manager and hands the result to a listener class. The full-screen, reward and feed listeners
 * also receive this loader, so they can show the ad on activityRef's activity and read or write
 * the shared flags. Callers learn the outcome only through the lambdas those listeners invoke.
 */
package app.ads

import common.HashUtils
import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.drake.logcat.LogCat
import com.quaterex.EasyAd
import java.lang.ref.SoftReference

class AdLoader(var activityRef: SoftReference<Activity>) {

    /**
     * When true, loadNativeExpress returns without making a request.
     */
    var isLoaded = false

    /**
     * Guards loadNativeExpress against overlapping requests: it is set before the request and
     * cleared by the listener on error or on an empty ad list.
     */
    var isLoading = false

    /**
     * The feed ad from the latest native load; release destroys it.
     */
    var nativeAd: TTNativeExpressAd? = null
    /**
     * Reward state shared with RewardVideoAdListener. loadRewardVideo sets it from isRewarded,
     * caching resets it to false and onRewardArrived overwrites it. Its value at close is passed
     * to the reward callback.
     */
    var rewarded = true
    /**
     * Written by RewardFallbackInteractionListener.onRewardArrived and read in its onSkippedVideo,
     * so a skip after a granted reward does not call the reward callback again.
     */
    var isPending = false

    /**
     * The container last passed to loadNativeExpress; it is emptied before each request.
     */
    var adContainer: ViewGroup? = null

    /**
     * Clears the soft reference, so later activityRef.get() calls return null, then destroys the
     * feed ad if one was loaded.
     */
    fun release() {
        activityRef.clear()
        nativeAd?.destroy()
    }

    // 全屏视频广告请求
    fun loadFullScreenVideo(
        codeId: String?, callbackFun: ((Boolean, Boolean, Boolean) -> Unit)?
    ) {
        // The callback flags are positional: failure paths pass (false, true, false), onAdShow
        // passes (false, false, true) and onAdClose passes (true, false, false).
        val isInit = EasyAd.a.b()
        if (!isInit) {
            callbackFun?.invoke(false, true, false)
            return
        }
        LogCat.c("请求插屏")
        // A muted, vertical slot. The ad is shown from onFullScreenVideoCached, not from the load
        // callback.
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).build())
            .build()
        val adManager: TTAdManager = TTAdSdk.getAdManager()
        // createAdNative receives whatever the soft reference still holds, which may be null after
        // release.
        val mTTAdNative: TTAdNative = adManager.createAdNative(activityRef.get())
        mTTAdNative.loadFullScreenVideoAd(
            adSlot, FullScreenAdListener(callbackFun, this)
        )
    }

    // 奖励视频广告请求
    fun loadRewardVideo(
        codeId: String?, isRewarded: Boolean = true,
        rewardFun: ((Boolean) -> Unit)? = null
    ) {
        val isInit = EasyAd.a.b()
        if (!isInit) {
            // The request is skipped and reported as failed, so no reward is granted.
            rewardFun?.invoke(false)
            return
        }
        // This value is stored before the request. RewardVideoAdListener then sets rewarded to
        // false once an ad is cached, so what rewardFun gets at close comes from onRewardArrived.
        this.rewarded = isRewarded
        LogCat.c("请求激励")
        // Unlike the other slots, this one is not muted.
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
            .build()
        val adManager: TTAdManager = TTAdSdk.getAdManager()
        val mTTAdNative: TTAdNative = adManager.createAdNative(activityRef.get())
        mTTAdNative.loadRewardVideoAd(
            adSlot, RewardVideoAdListener(rewardFun, this)
        )
    }

    /** Reward video with separate callbacks; without a started ad SDK it reports the load error at once. */
    fun loadRewardAd(
        codeId: String?,
        showCallBack: () -> Unit,
        rewardCallBack: (Boolean) -> Unit,
        errorCallBack: () -> Unit,
        showErrorCallBack: () -> Unit
    ) {
        if (!EasyAd.a.b()) {
            errorCallBack()
            return
        }
        // Maps the single Boolean from loadRewardVideo onto separate callbacks: true calls
        // showCallBack and then rewardCallBack(true), while false calls only showErrorCallBack.
        // The check above repeats the one inside loadRewardVideo, so a false check reaches
        // errorCallBack instead of showErrorCallBack.
        loadRewardVideo(codeId) { verified ->
            if (verified) {
                showCallBack()
                rewardCallBack(true)
            } else {
                showErrorCallBack()
            }
        }
    }

    /**
     * Loads one feed ad into adContainer. No failure is reported to the caller, and callbackFun is
     * passed only to ExpressAdListener.
     */
    fun loadNativeExpress(
        codeId: String?,
        adContainer: ViewGroup,
        callbackFun: (() -> Unit)?
    ) {
        val isInit = EasyAd.a.b()
        if (!isInit) {
            return
        }
        // Both flags block repeat requests, so calls made during a running load return here.
        if (isLoaded) {
            return
        }
        if (isLoading) {
            return
        }
        isLoading = true
        this.adContainer = adContainer
        // Old ad views are removed before the new request, even if the request then stops at the
        // activity check below.
        adContainer.removeAllViews()
        val activity = activityRef.get() ?: return
        val mAdWidth = activity.let { ScreenUtils.getScreenWidth(it) }
        // The width is the screen width from ScreenUtils and the height is 0. setAdCount(1) asks
        // for one ad, so only ads[0] is used below.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(mAdWidth, 0)
            .setAdCount(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).build())
            .build()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get())
        mTTAdNative.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    // Clearing the flag here lets a later call try again.
                    isLoading = false
                    LogCat.c("信息流失败---$code--$message")
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                    if (ads != null) {
                        // An empty list also clears isLoading, so a later call can retry.
                        if (ads.size == 0) {
                            isLoading = false
                            return
                        }
                        nativeAd = ads[0]
                        if (nativeAd != null) {
                            // Listeners are attached before render() is called, so its outcome has
                            // a receiver; ExpressAdListener gets the callback, this loader and the
                            // ad.
                            nativeAd?.setExpressInteractionListener(
                                ExpressAdListener(
                                    callbackFun,
                                    this@AdLoader,
                                    nativeAd!!
                                )
                            )
                            // Dislike handling gets the current activity from the soft reference,
                            // plus this loader through DislikeListener.
                            nativeAd?.setDislikeCallback(activityRef.get(), DislikeListener(this@AdLoader))
                            nativeAd?.setDownloadListener(HashUtils())
                        }
                        nativeAd?.render()
                    }
                }
            })
    }

    // 开屏广告请求
    fun loadSplash(
        codeId: String?,
        container: ViewGroup?,
        finishFun: (Boolean) -> Unit
    ) {
        val isInit = EasyAd.a.b()
        if (!isInit) {
            finishFun(false)
            return
        }
        // Pixel sizes are converted to dp for the express size. Density falls back to 1 when it is
        // unknown or not positive, which also avoids dividing by zero.
        val viewDpi = activityRef.get(
        )?.resources?.displayMetrics?.density
        val viewDpi1 = if (viewDpi == null || viewDpi <= 0) {
            1f
        } else {
            viewDpi
        }
        // The width in dp, rounded up by 0.5 but kept as a float: with widthPixels 1080 and
        // density 3, it is 1080 / 3 + 0.5 = 360.5. A missing activity gives 0 + 0.5.
        val viewWidth = ((activityRef.get(
        )?.resources?.displayMetrics?.widthPixels?.toFloat()
            ?: 0f) / viewDpi1 + 0.5f)
        val mAdWidth =
            activityRef.get()?.let { ScreenUtils.getScreenWidth(it) }
        // Screen height plus status-bar height in pixels, truncated to a whole number. Both !!
        // require the activity to still be reachable; otherwise a NullPointerException is thrown.
        val judgeHeight = (activityRef.get()!!.applicationContext.resources.displayMetrics.heightPixels.toFloat()
                + ScreenUtils.getStatusBarHeight(activityRef.get()!!).toFloat())
            .toInt().toFloat()
        // Example: 2340 + 90 = 2430 px at density 3 gives (810 + 0.5).toInt() = 810 dp.
        val viewHeight = ((judgeHeight / viewDpi1) + 0.5f).toInt()
        // The express size is in dp and the image size in pixels. mAdWidth!! throws if the
        // activity was gone when the width was measured.
        val adSlot = AdSlot.Builder().setCodeId(codeId)
            .setExpressViewAcceptedSize(viewWidth, viewHeight)
            .setImageAcceptedSize(mAdWidth!!, judgeHeight.toInt())
            .build()
        // 3500 is the timeout passed to loadSplashAd. container and finishFun go to
        // SplashAdListener.
        TTAdSdk.getAdManager()
            .createAdNative(activityRef.get()).loadSplashAd(
                adSlot,
                SplashAdListener(finishFun, container),
                3500
            )
    }

    /**
     * Shows the full-screen ad once it is cached and reports failures through the three-flag
     * callback.
     */
    class FullScreenAdListener(
        private val callbackFun: ((Boolean, Boolean, Boolean) -> Unit)?,
        private val loader: AdLoader
    ) : TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String?) {
            LogCat.c("请求插屏：$code--$message")
            callbackFun?.invoke(false, true, false)
        }

        /**
         * Nothing happens on load; showing waits for the cached callback that carries the ad.
         */
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        }

        override fun onFullScreenVideoCached() {
        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            ad?.let {
                val callback = callbackFun
                // An ad that is cached but not ready counts as a failure and is not shown.
                val isReady = it.mediationManager.isReady
                if (isReady) {
                    ad.setFullScreenVideoAdInteractionListener(
                        FullScreenInteractionListener(callback, ad)
                    )
                    ad.setDownloadListener(AppDownloadListener())
                    ad.showFullScreenVideoAd(loader.activityRef.get())
                } else {
                    callback?.invoke(false, true, false)
                }
            }
        }

        /**
         * Attached to the full-screen ad for download events; every callback here is empty.
         */
        class AppDownloadListener : TTAppDownloadListener {
            override fun onDownloadActive(
                totalBytes: Long, currBytes: Long,
                fileName: String, appName: String
            ) {
            }

            override fun onDownloadPaused(
                totalBytes: Long, currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long, fileName: String, appName: String
            ) {
            }

            override fun onDownloadFinished(
                totalBytes: Long,
                fileName: String, appName: String
            ) {
            }

            override fun onIdle() {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }
        }

        /**
         * Turns show and close events into the callback's third and first flags. Clicks,
         * completion and skips are not reported.
         */
        class FullScreenInteractionListener(
            private val callbackFun: ((Boolean, Boolean, Boolean) -> Unit)?,
            private val ad: TTFullScreenVideoAd
        ) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                callbackFun?.invoke(false, false, true)
                // After reporting the show, reads the mediation eCPM, network name and slot id of
                // the shown ad and passes them to LogCat.c.
                val mediationManager = ad.mediationManager
                if (mediationManager != null) {
                    val adEcpm = mediationManager.showEcpm
                    if (mediationManager.showEcpm != null) {
                        val ecpm = adEcpm.ecpm
                        val sdkName = adEcpm.sdkName
                        val slotId = adEcpm.slotId
                        LogCat.c("插屏：$ecpm--$sdkName---$slotId")
                    }
                }
            }

            override fun onAdVideoBarClick() {
                LogCat.c("插屏广告点击事件已记录")
            }

            override fun onAdClose() {
                // Close is the only event that sets the first flag.
                callbackFun?.invoke(true, false, false)
            }

            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }
        }
    }

    /**
     * Shows a rendered splash ad in the container. Render failure and load success do nothing
     * here, so the only result before the ad shows is a load failure.
     */
    class SplashAdListener(
        private val callbackFun: ((Boolean) -> Unit)?,
        private val container: ViewGroup?
    ) : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadFail(csjAdError: CSJAdError?) {
            LogCat.c("开屏：广告加载失败${csjAdError?.msg}")
            callbackFun?.invoke(false)
        }

        override fun onSplashRenderFail(
            csjSplashAd: CSJSplashAd?,
            csjAdError: CSJAdError?
        ) {
        }

        override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
        }

        override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
            csjSplashAd?.let {
                val parentContainer = container
                val finishFun = callbackFun
                csjSplashAd.setSplashAdListener(
                    SplashInteractionListener(finishFun, csjSplashAd)
                )
                // With a null container, the splash view is not added anywhere.
                parentContainer?.let { it1 -> csjSplashAd.showSplashView(it1) }
            }
        }

        /**
         * Reports true when the splash shows and false when it closes, whatever closeType is, so
         * finishFun can get true and then false for one ad.
         */
        class SplashInteractionListener(
            private val callbackFun: ((Boolean) -> Unit)?,
            private val splashAd: CSJSplashAd
        ) : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                callbackFun?.invoke(true)
                val mediationManager = splashAd.mediationManager
                if (mediationManager != null) {
                    val adEcpm = mediationManager.showEcpm
                    if (mediationManager.showEcpm != null) {
                        val ecpm = adEcpm.ecpm
                        val sdkName = adEcpm.sdkName
                        val slotId = adEcpm.slotId
                        LogCat.c("开屏：$ecpm--$sdkName---$slotId")
                    }
                }
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                callbackFun?.invoke(false)
            }
        }
    }
}
