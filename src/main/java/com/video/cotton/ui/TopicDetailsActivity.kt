/*
 * Shows the videos of one topic passed in the launching intent, in a three-column grid that loads
 * pages from the topic details API as the user refreshes or scrolls. Each non-empty page gets one
 * ad row appended, whose controller is kept until the screen is destroyed. Tapping a video
 * releases and clears the shared player, then opens PlayActivity with the video id and title.
 */
package com.video.cotton.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import app.ads.AdLoader as QuateRexController
import com.video.cotton.bean.Topic
import com.video.cotton.bean.TopicDetail
import com.video.cotton.bean.TopicDetails
import com.video.cotton.databinding.ActivityTopicDetailsBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import intents.IntentExtras
import extras.putExtras
import player.PlayerManager

class TopicDetailsActivity :
    EngineActivity<ActivityTopicDetailsBinding>(R.layout.activity_topic_details) {

    // Extra stored under the property name, either as Parcelable or as Serializable
    private val topic: Topic? by lazy {
        // Picks the intent getter by whether Topic implements Parcelable, so the cast matches how
        // the extra was stored.
        if (Parcelable::class.java.isAssignableFrom(Topic::class.java)) {
            intent?.getParcelableExtra<Parcelable>("topic") as? Topic
        } else {
            intent?.getSerializableExtra("topic") as? Topic
        }
    }

    /**
     * Holds one ad controller per non-empty page loaded, so onDestroy can release every one of
     * them.
     */
    private val pageAdControllers = mutableListOf<QuateRexController>()

    override fun initView() {
        applyTitleBar(binding.llDetails)
        topic?.let { binding.setTopic(it) }
        binding.ivBack.throttleClick {
            finish()
        }
        binding.recyclerTopicDetails.layoutManager =
            GridLayoutManager(currentAppCompatActivity, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Ad items take the whole row
                        return if (position < 0) 0 else {
                            // Ad rows span all 3 columns, so a full page of 9 videos fills three
                            // rows and its ad sits alone on a fourth row.
                            if (binding.recyclerTopicDetails.bindingAdapter.getItemViewType(position) == R.layout.novel_ad_item) 3 else 1
                        }
                    }
                }
            }
        binding.recyclerTopicDetails.divider {
            f(4)
            orientation = DividerOrientation.GRID
            b = true
            c = true
        }
        binding.recyclerTopicDetails.setup {
            // Ad rows are created with type 3, so any type other than 0 falls through to the ad
            // layout.
            addType<TopicDetail> { if (type == 0) R.layout.topic_details_item else R.layout.novel_ad_item }
            onBind {
                // Only ad rows load content here; the ad is loaded again into the container on
                // each bind.
                if (itemViewType == R.layout.novel_ad_item) {
                    val binding = getBinding<NovelAdItemBinding>()
                    getModel<TopicDetail>().ad?.let {
                        (it as QuateRexController).loadNativeExpress(
                            Api.native2,
                            binding.adContainer,
                            null
                        )
                    }

                }
            }
            onClick(R.id.item) {
                val model = getModel<TopicDetail>()
                val context: Context = this@TopicDetailsActivity
                val params = arrayOf<Pair<String, Any?>>(
                    "videoId" to model.vod_id.toString(),
                    "title" to model.vod_name
                )
                // The shared player is released and cleared before PlayActivity is started.
                PlayerManager.getInstance().run {
                    release()
                    clear()
                }
                BaseVideoView.pauseOnPlay = false
                val intent = Intent(context, PlayActivity::class.java)
                if (params.isNotEmpty()) {
                    intent.putExtras(*params)
                }
                if (context !is Activity) {
                    IntentExtras.addNewTaskFlag(intent)
                }
                context.startActivity(intent)
            }
        }
        // Paging is wired only when a topic arrived, and showLoading starts the first load;
        // without a topic the list stays empty.
        topic?.let {
            binding.refreshTopicDetails.onRefresh {
                scope {
                    val data =
                        Get<TopicDetails>("${Api.host}/api/topic/Details?id=${it.topic_id}&page=${index}&size=9").await()
                    // Append an ad slot after each non-empty page
                    val rows = if (data.topic_details.isNotEmpty()) {
                        // The ad row is added only after a page that has videos, so an empty last
                        // page adds no stray ad.
                        data.topic_details + TopicDetail(type = 3, ad = QuateRexController(activityWeakReference).also { pageAdControllers.add(it) })
                    } else data.topic_details
                    // More pages are requested only while the API keeps returning rows, and the
                    // check uses the page without its ad row.
                    addData(rows) { data.topic_details.isNotEmpty() }
                }
            }.showLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad controller of each loaded page, then empties the list so it keeps no
        // references to them.
        pageAdControllers.forEach { it.release() }
        pageAdControllers.clear()
    }
}
