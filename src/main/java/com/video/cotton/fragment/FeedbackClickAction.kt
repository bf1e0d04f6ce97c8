/*
 * Decides whether the feedback button opens FeedBackActivity at once or first shows an AdTipPopup
 * built with 4 and a RewardOneAction. The direct path passes the video title, the current player's
 * name and the series name as intent extras.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.quaterex.EasyAd
import com.lxj.xpopup.XPopup
import com.video.cotton.model.Api
import com.video.cotton.ui.FeedBackActivity
import com.video.cotton.weight.AdTipPopup
import intents.IntentExtras
import java.util.Date

/** 反馈 */
internal class FeedbackClickAction(private val fragment: DetailsFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, p: Int) {
        // interval and lastTime are compared with the current time in whole seconds, while mgTime
        // goes to Date as epoch milliseconds. For example, with lastTime 1000 and interval 600,
        // the ad tip can appear only from second 1600 on. An interval of 0 turns the ad path off
        // entirely.
        val interval = Api.fTime
        val lastTime = Api.oldFeedbackTime
        // 满足广告条件时先弹出激励广告提示
        val needAd = interval != 0L && EasyAd.b() &&
            Api.isNotToday(Date(Api.mgTime)) && System.currentTimeMillis() / 1000 - lastTime >= interval
        // Feedback opens directly unless every ad condition holds, including the ad-free day
        // (mgTime) not being today.
        if (!needAd) {
            val model = fragment.viewModel
            val params = arrayOf<Pair<String, Any?>>(
                "videoName" to model.videoData.title,
                "sourceName" to model.detail.curPlayer.name,
                "seriesName" to model.videoData.seriesName
            )
            // When the fragment has no context, a bare Intent is started instead of one aimed at
            // FeedBackActivity.
            val context = fragment.context
            val intent = if (context != null) Intent(context, FeedBackActivity::class.java).apply {
                if (params.isNotEmpty()) IntentExtras.putExtras(this, *params)
            } else Intent()
            fragment.startActivity(intent)
        } else XPopup.Builder(fragment.requireContext())
            .asCustom(AdTipPopup(fragment.requireContext(), 4, RewardOneAction(fragment)))
            .show()
    }

}
