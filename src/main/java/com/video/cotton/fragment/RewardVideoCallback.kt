/*
 * Handles the result of a reward video started from DetailsFragment by closing its progress dialog
 * and, on success, unlocking one feature chosen by type. Type 0 launches putCui through b.h and
 * records the time. Type 1 records the time and opens FeedBackActivity with the video, source and
 * series names. Any other value shows a toast, records the time and opens DownPopup.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.drake.net.utils.b
import com.drake.tooltip.ToastKt
import com.drake.tooltip.dialog.BubbleDialog
import com.video.cotton.model.Api
import com.video.cotton.ui.FeedBackActivity
import com.video.cotton.weight.DownPopup
import com.lxj.xpopup.core.PopupInfo as c_2
import intents.IntentExtras

internal class RewardVideoCallback(private val fragment: DetailsFragment, private val type: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Returns before touching the dialog when the fragment is detached, since every step after
        // this uses its view model, dialog or context.
        if (!fragment.isAdded) return
        (fragment.progressDialog.value as BubbleDialog).dismiss()
        // On failure the dialog is still closed but nothing is unlocked.
        if (!success) return
        when (type) {
            0 -> {
                val viewModel = fragment.viewModel
                b.h(fragment) { putCui(fragment, viewModel) }
                Api.recordCgTime()
            }
            1 -> {
                Api.recordFTime()
                val viewModel = fragment.viewModel
                val extras = arrayOf<Pair<String, Any?>>(
                    "videoName" to viewModel.videoData.title,
                    "sourceName" to viewModel.detail.curPlayer.name,
                    "seriesName" to viewModel.videoData.seriesName
                )
                val context = fragment.context
                // Without a context the activity is started with an empty intent
                val intent = if (context != null) {
                    Intent(context, FeedBackActivity::class.java).also {
                        if (extras.isNotEmpty()) IntentExtras.putExtras(it, *extras)
                    }
                } else {
                    Intent()
                }
                fragment.startActivity(intent)
            }
            else -> {
                ToastKt.b("限时解锁下载功能")
                Api.recordDownTime()
                // requireContext relies on the isAdded check above.
                DownPopup(
                    fragment.requireContext(),
                    fragment.viewModel
                ) { }.apply {
                    popupInfo = c_2()
                }.show()
            }
        }
    }

}
