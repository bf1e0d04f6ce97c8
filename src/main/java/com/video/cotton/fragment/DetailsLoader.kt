/*
 * Fetches a video's details for the first page of a PageRefreshLayout and turns them into list
 * rows. The response fills the view model's playback and collection records, marks episodes found
 * in local download storage and attaches matching parse entries to each player. It then publishes
 * the detail, starts loading the current series' play URL and appends a notice row.
 */
package com.video.cotton.fragment

import com.drake.brv.PageRefreshLayout
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.video.cotton.R
import com.video.cotton.bean.Comment
import com.video.cotton.bean.DetailsBean
import com.video.cotton.bean.Parse
import com.video.cotton.model.Api
import kotlinx.coroutines.CoroutineScope
import app.cotton.storage.LocalDataStore
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

internal object DetailsLoader {
    suspend fun load(
        scope: CoroutineScope,
        layout: PageRefreshLayout,
        videoId: String,
        fragment: DetailsFragment
    ) {
        val data = ArrayList<Any>()
        // Only page 1 fetches anything; any other index reaches addData with an empty list, and
        // DetailsEmptyBlock reports no further pages.
        when (layout.index) {
            1 -> {
                val detailsAwait = scope.Get<DetailsBean>(Api.detailUrl) {
                    param("id", videoId)
                }
                // await suspends until the request ends, and a thrown failure leaves load and
                // reaches the caller's catch.
                val bean = detailsAwait.await()

                bean.detail.type_id_1
                val videoData = fragment.viewModel.videoData
                videoData.videoId = fragment.videoId
                videoData.title = bean.detail.title
                videoData.pic = bean.detail.pic
                fragment.viewModel.collectData.apply {
                    this.videoId = fragment.videoId
                    title = bean.detail.title
                    pic = bean.detail.pic
                    blurb = bean.detail.blurb
                }
                for (player in bean.detail.players) {
                    for ((dataIndex, data) in player.datas.withIndex()) {
                        // The download store is keyed by the video id together with the episode's
                        // position within this player.
                        val video = LocalDataStore.findDownVideo(fragment.videoId, dataIndex)
                        if (video != null) {
                            // download marker picked from the stored download state
                            data.downImgId = when (video.downState) {
                                // Stored state 6 sets -1 rather than an icon resource, 7 sets the
                                // finished icon, and any other state sets the plain download icon.
                                6 -> -1
                                7 -> R.mipmap.down_finish
                                else -> R.mipmap.down
                            }
                        }
                    }

                    val parseList = Api.ApiList
                    for (parse in parseList) {
                        // Every global parse entry whose play_key equals this player's key
                        // receives the player's cast fields in place and is added to that player's
                        // list.
                        if (parse.play_key == player.key) {
                            LogCat.c("解析：$parse")
                            parse.cast_screen = player.cast_screen
                            parse.cast_screen_info = player.cast_screen_info
                            (player.parseList as MutableList<Parse>).add(parse)
                        }
                    }
                }

                data.add(bean)

                val viewModel = fragment.viewModel
                viewModel.detail = bean.detail
                // detail is assigned directly for the reads below, while postValue hands it to
                // observers asynchronously.
                viewModel.detailsData.postValue(bean.detail)

                val detail = viewModel.detail
                // The index stored in videoData is written into the detail before its seriesName
                // and curSeries are read.
                detail.seriesIndex = viewModel.videoData.seriesIndex
                viewModel.videoData.seriesName = detail.seriesName
                viewModel.videoData.pic = detail.pic
                viewModel.loadPlayUrl(
                    detail.curSeries.play_url,
                    detail.curSeries.m3u8api,
                    detail.curSeries.timestamp,
                    0
                )
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                data.add(
                    Comment(
                        content = Api.detailNotice,
                        createtime = simpleDateFormat.format(System.currentTimeMillis()),
                        user_name = "系统公告"
                    )
                )
            }
        }
        layout.addData(data, hasMore = DetailsEmptyBlock)
    }
}
