/*
 * Shows one live channel's program list and opens the player when an item is tapped. initView sets
 * up the list, and initData watches the shared LiveViewModel list, picks the entry whose vod_id
 * equals videoId and loads its tvlist.
 */
package com.video.cotton.fragment

import androidx.lifecycle.ViewModelProvider
import com.core.engine.base.EngineLazyFragment
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.video.cotton.bean.LiveBean
import com.video.cotton.databinding.FragmentLiveBinding
import com.video.cotton.ui.LiveViewModel
import com.video.cotton.ui.PlayActivity
import com.ybioqcn.nkg.R
import player.PlayerManager

class LiveFragment : EngineLazyFragment<FragmentLiveBinding>(R.layout.fragment_live) {





    /**
     * Defaults to 0 when the bundle has no value.
     */
    private val videoId: Int by bundle(0) // 用于加载数据

    /**
     * Scoped to the activity, so this fragment shares the LiveViewModel instance held by the
     * activity.
     */
    private val liveViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }

    override fun initData() {
        liveViewModel.liveData.observe(this) { result ->
            if (result.isEmpty()) {
                // An empty list leaves the current rows untouched.
                return@observe
            }

            // 找到正确的频道
            result.first { it.vod_id == videoId }.let { channel ->
                binding.liveRefresh.apply {
                    onRefresh {
                        scope {
                            addData(channel.tvlist)
                        }
                    }
                    // Must follow onRefresh, since refresh runs the handler set just above.
                    refresh()
                }
            }
        }
    }

    override fun initView() {
       binding.liveRecycler.linear().setup {
                addType<LiveBean.LiveDataItem.Tvlist> (R.layout.live_item)
                onClick(R.id.item){

                    val model = getModel<LiveBean.LiveDataItem.Tvlist>()
                    // Releases the shared player before PlayActivity opens.
                    PlayerManager.getInstance().release()
                    BaseVideoView.pauseOnPlay = false
                    // videoId is sent as a String, and modelPosition is the tapped row's index.
                    openActivity<PlayActivity>(
                        "videoId" to videoId.toString(),
                            "seriesPos" to modelPosition,
                        "title" to model.tvname
                    )
                }
            }
    }


}
