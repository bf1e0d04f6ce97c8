/*
 * Drives loading and rendering of native express ads and keeps their state per list position.
 * AdLoadListener stores a loaded ad and calls renderAd. renderAd detaches the ad view from any old
 * parent, attaches the interaction and dislike callbacks, then starts rendering. The view enters
 * the container only on render success. loadAd is a separate preload path that fills preloadedAds
 * instead.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.drake.logcat.LogCat
import com.quaterex.EasyAd
import java.util.concurrent.ConcurrentHashMap

object NativeAdManager {
    /**
     * Last loaded ad for each list position, written by AdLoadListener.
     */
    val adCache = ConcurrentHashMap<Int, TTNativeExpressAd>()
    /**
     * Per-position loading flag, set to false on each load, render or binding outcome.
     */
    val loadingStates = ConcurrentHashMap<Int, Boolean>()
    /**
     * Ads from the latest successful preload; each non-null result replaces the whole list.
     */
    val preloadedAds = mutableListOf<TTNativeExpressAd>()

    /**
     * 绑定广告到容器并渲染
     */
    fun renderAd(
        ad: TTNativeExpressAd,
        activity: Activity,
        container: ViewGroup,
        position: Int,
        onShown: (() -> Unit)?
    ) {
        try {
            // 先从原父布局中移除，避免重复添加
            if (ad.expressAdView != null && ad.expressAdView.parent != null) {
                (ad.expressAdView.parent as? ViewGroup)?.removeView(ad.expressAdView)
            }
            // The container stays empty until onRenderSuccess adds the newly rendered view.
            container.removeAllViews()

            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    LogCat.c("SimpleAdLoader", "广告点击，位置: $position")
                }

                override fun onAdShow(view: View?, type: Int) {
                    // onShown runs on each show callback from the SDK, not on render success.
                    onShown?.invoke()
                    LogCat.c("SimpleAdLoader", "广告展示，位置: $position")
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    LogCat.c("SimpleAdLoader", "渲染失败，位置: $position, 原因: $msg")
                    loadingStates[position] = false
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    try {
                        // This leaves only this ad's view in the container after rendering.
                        container.removeAllViews()
                        if (ad.expressAdView != null) {
                            container.addView(ad.expressAdView)
                            LogCat.c("SimpleAdLoader", "渲染成功，位置: $position, 尺寸: ${width}x$height")
                        } else {
                            LogCat.c("SimpleAdLoader", "expressAdView为null，位置: $position")
                        }
                    } catch (e: Exception) {
                        LogCat.c("SimpleAdLoader", "添加视图异常，位置: $position", e)
                    }
                    loadingStates[position] = false
                }
            })

            ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onCancel() {}

                override fun onSelected(index: Int, value: String, enforce: Boolean) {
                    LogCat.c("SimpleAdLoader", "用户选择不喜欢: $value")
                }

                override fun onShow() {}
            })

            // Results arrive through onRenderSuccess or onRenderFail, so both listeners are set
            // before this call.
            ad.render()
        } catch (e: Exception) {
            LogCat.c("SimpleAdLoader", "绑定广告异常，位置: $position", e)
            loadingStates[position] = false
        }
    }

    /**
     * 预加载广告
     */
    fun loadAd(activity: Activity, adId: String, position: Int) {
        // Skips the request when adId is empty or EasyAd.a.b() returns false.
        if (adId.isEmpty() || !EasyAd.a.b()) return

        // The image width is the screen width, and the position argument is passed as the
        // requested ad count.
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(activity.screenWidth(), 0)
            .setAdCount(position)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).build())
            .build()

        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                    if (list != null) {
                        // An empty list still clears the previous preload, while a null list
                        // leaves it as it was.
                        preloadedAds.clear()
                        preloadedAds.addAll(list)
                        LogCat.c("SimpleAdLoader", "预加载成功，数量: ${list.size}")
                    }
                }

                override fun onError(code: Int, message: String?) {
                    LogCat.c("SimpleAdLoader", "预加载失败: $code - $message")
                }
            })
    }
}
