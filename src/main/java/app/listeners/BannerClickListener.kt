/*
 * Handles banner clicks in HomeChildFragment. A "webpage" banner opens banner_url through
 * ACTION_VIEW. Any other banner with a non-negative id releases the shared player and opens
 * PlayActivity.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import com.core.video.videoplayer.player.BaseVideoView
import com.video.cotton.bean.Banner
import com.video.cotton.fragment.HomeChildFragment
import com.video.cotton.ui.PlayActivity
import com.youth.banner.listener.OnBannerListener
import intents.IntentExtras
import player.PlayerManager

class BannerClickListener(private val fragment: HomeChildFragment) : OnBannerListener<Any?> {

    override fun OnBannerClick(data: Any?, position: Int) {
        val banner = data as Banner
        if (banner.photoType == "webpage") {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.banner_url))
            fragment.startActivity(intent)
            return
        }
        val id = banner.id
        val title = banner.title
        // A negative id does nothing. Id 42 sends the extras videoId="42" and title.
        if (id >= 0) {
            val pairs = arrayOf<Pair<String, Any?>>(
                "videoId" to id.toString(),
                "title" to title
            )
            // The current player is released and pauseOnPlay cleared before PlayActivity starts.
            PlayerManager.instance().release()
            BaseVideoView.pauseOnPlay = false
            val context = fragment.context
            val intent = if (context != null) {
                Intent(context, PlayActivity::class.java).apply {
                    if (pairs.isNotEmpty()) IntentExtras.putExtras(this, *pairs)
                }
            } else {
                // A detached fragment has no context, so a bare Intent with no extras is started.
                Intent()
            }
            fragment.startActivity(intent)
        }
    }

}
