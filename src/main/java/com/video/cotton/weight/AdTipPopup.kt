/*
 * Shows a centered confirmation popup before an ad: adType picks the tip text, tvCancel only
 * dismisses, and tvAgree runs callback and then dismisses.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import click.throttleClick
import com.cotton.app.R
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.databinding.PopupAdTipBinding

@SuppressLint("ViewConstructor")
class AdTipPopup(context: Context, private val adType: Int, private val callback: () -> Unit) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = PopupAdTipBinding.bind(popupImplView)
        binding.tvCancel.throttleClick {
            dismiss()
        }
        //1：更新，2：试玩，3：解锁剧集，5：解锁投屏，6：解锁弹幕，7：提现

        binding.tvTip.text = when(adType) {
            // Values 1 to 7 each have their own text; any other adType, 0 included, falls through
            // to the else text.
            1 -> "为了我们持续不断的更新，需在您观看一段广告后自动催更"
            2 -> "为了您能持续不断的游玩，需在您观看一段广告后进入游戏"
            3 -> "更多剧集需看1次视频广告解锁5集视频"
            4 -> "每看一次广告视频就是对我们最大的支持，感谢"
            5 -> "看一次激励，全天解锁投屏功能！"
            6 -> "看一次激励，全天解锁发送弹幕功能！"
            7 -> "看一次激励视频，即可完成提现！"
            else -> "为了您能持续不断的观看，需在您观看一段广告后下载视频"
        }
        // callback runs before dismiss, so its work starts while the popup is still showing.
        binding.tvAgree.throttleClick {
            callback()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        // The base class inflates this layout into popupImplView, which onCreate binds with
        // PopupAdTipBinding, so the two must match.
        return R.layout.popup_ad_tip
    }

}
