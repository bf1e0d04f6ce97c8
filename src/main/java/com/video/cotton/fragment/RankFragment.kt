/*
 * Shows a three-column, paged ranking list of videos for the type given in the fragment arguments,
 * fetching each page from the ranking endpoint inside the refresh layout. Each non-empty page gets
 * one ad row appended, and that row's ad controller is kept in pageAdControllers until the view is
 * destroyed. Tapping a ranking row releases the shared player and opens PlayActivity with the
 * row's id and title.
 */
package com.video.cotton.fragment

import com.core.engine.base.BaseFragment
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import app.ads.AdLoader as QuateRexController
import com.video.cotton.bean.RankContent
import com.video.cotton.bean.RankContent.Result
import com.video.cotton.databinding.FragmentRankBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.PlayActivity
import com.ybioqcn.nkg.R
import player.PlayerManager

class RankFragment : BaseFragment<FragmentRankBinding>(R.layout.fragment_rank) {
    /**
     * Defaults to an empty string when the arguments lack it, and is sent as the type query
     * parameter.
     */
    private val type: String by bundle("")

    /**
     * Holds every ad controller created for a loaded page, one per non-empty page, so
     * onDestroyView can release them all.
     */
    private val pageAdControllers = mutableListOf<QuateRexController>()

    override fun initView(): Unit = binding.run {
        refreshLayout.onRefresh {
            scope {
                val response = Get<RankContent>("${Api.baseUrl}/api/ranking/index") {
                    param("type", type)
                    // index is the refresh layout's current page counter.
                    param("page", index)
                }.await()
                // only the loaded rows decide whether more pages follow, not the appended ad item
                val hasMore = response.result.isNotEmpty()
                // typeItem 1 marks the ad item at the end of each non-empty page
                val rows = if (response.result.isEmpty()) response.result
                else response.result + Result(1, ad = QuateRexController(hostActivity).also { pageAdControllers.add(it) })
                addData(rows, hasMore = { hasMore })
            }
        }.showLoading()
        recyclerRank.grid(3).divider {
            setDivider(10)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            // Rows with typeItem 0 use the ranking layout, and any other value uses the ad layout.
            addType<Result> { if (typeItem == 0) R.layout.rank_item else R.layout.novel_ad_item }
            onBind {
                // Only ad rows need work here: the row's controller loads a native express ad into
                // adContainer.
                if (getItemViewType() == R.layout.novel_ad_item) {
                    val itemBinding = getBinding<NovelAdItemBinding>()
                    val ad = getModel<Result>().ad
                    if (ad != null) {
                        (ad as QuateRexController).loadNativeExpress(
                            Api.native2,
                            itemBinding.adContainer,
                            null
                        )
                    }
                }
            }
            onClick(R.id.item) {
                val result = getModel<Result>(modelPosition)
                // Stops and releases the shared player and clears pauseOnPlay before navigating,
                // so the new screen does not start alongside earlier playback.
                PlayerManager.instance().run {
                    releaseMedia()
                    release()
                    BaseVideoView.pauseOnPlay = false
                }
                openActivity<PlayActivity>("videoId" to result.id, "title" to result.title)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the list after releasing keeps a recreated view from releasing the same
        // controllers again.
        pageAdControllers.forEach { it.release() }
        pageAdControllers.clear()
    }
}
