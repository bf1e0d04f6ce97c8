package com.video.cotton.fragment

import com.drake.net.internal.NetDeferred
import com.video.cotton.model.Api
import com.video.cotton.ui.DetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Sends an urge-update message for the current episode and shows the reply in the dialog.
 */
internal suspend fun CoroutineScope.putCui(fragment: DetailsFragment, viewModel: DetailsViewModel) {
    fragment.getCuiDialog().show()
    try {
        fragment.getCuiDialog().b("催更中...")
        // For example, title A, series E1 and player P give "A-E1_P_催更新".
        val msg = "${viewModel.videoData.title}" +
                "-${viewModel.videoData.seriesName}_${viewModel.detail.curPlayer.name}_催更新"
        val cmUrl = Api.getAddFeedbackUrl()
        val builder = CuiPostBuilder(msg)
        // The POST runs on the IO dispatcher, and this call suspends until the reply arrives.
        val resp = NetDeferred(async(Dispatchers.IO) {
            postCui(cmUrl, null, builder)
        }).c()
        // The server's reply replaces the progress text before the dialog closes.
        fragment.getCuiDialog().b(resp.msg)
        delay(600L)
    } finally {
        // A failed request also closes the dialog.
        fragment.getCuiDialog().dismiss()
    }
}
