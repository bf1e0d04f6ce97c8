/*
 * Shows a drama detail player from the DJX SDK and unlocks its episodes with this app's own
 * rewarded ads. initView builds an unlock config whose listener confirms each unlock request as an
 * ad unlock. When the SDK then asks for a custom ad, the listener shows a blocking loading dialog,
 * loads a rewarded ad through a lazily created AdLoader and reports the show, reward or failure
 * back to the SDK's callback. The widget's fragment fills the content container, and onDestroy
 * releases the ad loader and destroys the widget.
 */
package com.video.cotton.ui.shortv

import app.ads.AdLoader
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.core.engine.base.EngineActivity
import com.drake.serialize.intent.bundle
import com.drake.tooltip.dialog.BubbleDialog
import com.video.cotton.databinding.ActivityPlayerShortBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R

class ShortPlayActivity : EngineActivity<ActivityPlayerShortBinding>(R.layout.activity_player_short) {

    // Intent extra keys are the property names ("id", "index")
    private val id by bundle<Long>(0L)

    /**
     * Episode index passed to the widget together with id; defaults to 0 when the extra is absent.
     */
    private val index by bundle<Int>(0)

    /**
     * Created on the first custom-ad request, reused by later ones, and released and cleared in
     * onDestroy.
     */
    private var rewardAdLoader: AdLoader? = null

    /**
     * Created once in initView; its fragment is what the activity displays.
     */
    private var dramaWidget: IDJXWidget? = null

    override fun initView() {


        val dramaDetailConfig =
            DJXDramaDetailConfig.obtain(
                DJXDramaUnlockAdMode.MODE_SPECIFIC,
                Api.djMianFei2,
                object : IDJXDramaUnlockListener {
                    override fun showCustomAd(
                        drama: DJXDrama,
                        callback: IDJXDramaUnlockListener.CustomAdCallback
                    ) {
                        // Reuses one loader across repeated unlocks instead of creating one per
                        // ad.
                        if (rewardAdLoader == null) {
                            rewardAdLoader = AdLoader(activityReference)
                        }


                        // The dialog cannot be dismissed by the user, so it stays up until the
                        // show, error or show-error callback below dismisses it.
                        loadingDialog.setCancelable(false)
                        loadingDialog.setCanceledOnTouchOutside(false)
                        loadingDialog.show()

                        // A load failure goes to onError, while a failure to show is reported as
                        // an unverified reward; the reward callback forwards the loader's value
                        // unchanged into DJXRewardAdResult.
                        rewardAdLoader?.loadRewardAd(
                            Api.reward2,
                            showCallBack = {
                                if (loadingDialog.isShowing)
                                    loadingDialog.dismiss()
                                callback.onShow("")
                            },
                            rewardCallBack = {
                                val result = DJXRewardAdResult(it)
                                callback.onRewardVerify(result)
                            },
                            errorCallBack = {
                                if (loadingDialog.isShowing)
                                    loadingDialog.dismiss()
                                callback.onError()
                            },
                            showErrorCallBack = {
                                if (loadingDialog.isShowing)
                                    loadingDialog.dismiss()
                                callback.onRewardVerify(DJXRewardAdResult(false))
                            })
                    }

                    // Confirms every unlock request at once as an ad unlock of the requested
                    // drama, without prompting the user.
                    override fun unlockFlowStart(
                        drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, map: Map<String, Any?>?
                    ) {
                        callback.onConfirm(

                            DJXDramaUnlockInfo(
                                drama.id,
                                Api.djJieSuo2,
                                DJXDramaUnlockMethod.METHOD_AD,
                                false,
                                null,
                                false,
                                DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                            )
                        )
                    }

                    override fun unlockFlowEnd(
                        drama: DJXDrama, status: IDJXDramaUnlockListener.UnlockErrorStatus?, map: Map<String, Any?>?
                    ) {

                    }

                }
            )

        // Both id and index come from the intent extras, so an activity started without them opens
        // id 0 at index 0.
        dramaWidget = DJXSdk.factory().createDramaDetail(
            DJXWidgetDramaDetailParams.obtain(
                id, index, dramaDetailConfig
            )
        )

        // replace swaps out any fragment already in fr_v_content.
        dramaWidget?.let {

            supportFragmentManager.beginTransaction().replace(R.id.fr_v_content, it.fragment)
                .commit()
        }
    }


    /**
     * Lazy, so the dialog is built on the first custom-ad request and then shared by later ones.
     */
    private val loadingDialog by lazy {
        BubbleDialog(currentAppCompatActivity, "解锁中...", 4)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Nulling the loader after release means no released loader is reused.
        rewardAdLoader?.release()
        rewardAdLoader = null

        dramaWidget?.destroy()
    }

}
