/*
 * Discover page: each of three throttled cards opens PlayActivity for a fixed live channel id and
 * title, and a ShortFragment is placed in the container below them.
 */
package com.video.cotton.fragment

import android.content.Intent
import click.throttleClick
import com.core.engine.base.EngineLazyFragment
import com.core.video.videoplayer.player.BaseVideoView
import com.video.cotton.R
import com.video.cotton.databinding.FragmentFindBinding
import com.video.cotton.ui.PlayActivity
import extras.putExtras
import player.PlayerManager

class FindFragment : EngineLazyFragment<FragmentFindBinding>(R.layout.fragment_find) {

    override fun initView() {
        binding.apply {
            applyTitleBar(rankBar)
            cardCctv.throttleClick {
                startPlay("70211", "央视直播")
            }
            cardSatellite.throttleClick {
                startPlay("70212", "卫视直播")
            }
            cardYoung.throttleClick {
                startPlay("70213", "青少直播")
            }
        }
        // The page's container holds the content feed under the live cards.
        childFragmentManager.beginTransaction().replace(R.id.fr_container, ShortFragment()).commit()
    }

    // stops the current playback and opens the live channel in PlayActivity
    private fun startPlay(videoId: String, title: String) {
        val params = arrayOf<Pair<String, Any?>>("videoId" to videoId, "title" to title)
        val manager = PlayerManager.instance()
        // The shared player is stopped and released and pauseOnPlay is cleared before launching,
        // so the previous playback does not carry into the new activity.
        manager.stop()
        manager.release()
        BaseVideoView.pauseOnPlay = false
        val hostContext = context
        // Without an attached context, an empty Intent with no target or extras is started
        // instead.
        val intent = if (hostContext != null) {
            Intent(hostContext, PlayActivity::class.java).apply {
                // params always holds the two pairs built above, so this check always passes and
                // both extras are set.
                if (params.isNotEmpty()) putExtras(*params)
            }
        } else {
            Intent()
        }
        startActivity(intent)
    }
}
