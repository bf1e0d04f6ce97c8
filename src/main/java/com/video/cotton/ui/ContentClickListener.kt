/*
 * Opens PlayActivity for a tapped search result, passing the item's id and title under the keys
 * videoId and title. The shared PlayerManager is stopped and reset, and BaseVideoView.pauseOnPlay
 * is cleared, before the intent is built.
 */
package com.video.cotton.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.BindingAdapter
import com.video.cotton.bean.SearchContentData
import intents.IntentExtras
import player.PlayerManager

class ContentClickListener(private val activity: SearchActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.d<SearchContentData.SearchContentDataItem>()
        val context: Context = activity
        val params = arrayOf<Pair<String, Any?>>(
            "videoId" to item.id,
            "title" to item.title
        )
        // Reset the shared player state before opening the player screen
        val playerManager = PlayerManager.getInstance()
        playerManager.stop()
        playerManager.reset()
        BaseVideoView.pauseOnPlay = false
        val intent = Intent(context, PlayActivity::class.java)
        // params always holds two pairs here, so the extras are always added.
        if (params.isNotEmpty()) {
            IntentExtras.putParams(intent, *params)
        }
        // Android needs a new-task flag to start an activity from a context that is not an
        // Activity, so this branch handles only that case.
        if (context !is Activity) {
            IntentExtras.addNewTaskFlag(intent)
        }
        context.startActivity(intent)
    }
}
