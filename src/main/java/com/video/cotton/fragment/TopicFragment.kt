/*
 * Shows a paged list of topics. Each refresh or load-more requests one page of five from
 * /api/topic/index and adds it to the list. Tapping an item opens the detail screen with that
 * Topic.
 */
package com.video.cotton.fragment

import com.app.main.R
import com.core.engine.base.EngineLazyFragment
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.video.cotton.bean.Topic
import com.video.cotton.bean.TopicBean
import com.video.cotton.databinding.FragmentTopicBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.TopicDetailsActivity
import intent.startActivity
import recycler.setHoverLinearLayout

/**
 * 话题
 */
class TopicFragment : EngineLazyFragment<FragmentTopicBinding>(R.layout.fragment_topic) {


    override fun initView() = binding.run {
        rankBar.applyTitleBar()
        topicRecycler.setHoverLinearLayout(15)
        topicRecycler.setup {
            addType<Topic>(R.layout.topic_item)
            onClick(R.id.topic_item) {
                // Passes the tapped row's Topic model as the "topic" extra.
                startActivity<TopicDetailsActivity>("topic" to getModel<Topic>())
            }
        }
        // The trailing refresh() starts the first load as soon as the view is set up.
        refreshLayout.onRefresh {
            scope {
                var bean = Get<TopicBean>(Api.getBaseUrl() + "/api/topic/index") {
                    // index is the refresh layout's current page, which the layout resets on
                    // refresh and advances on load-more.
                    param("page", index)
                    param("size", 5)
                }.await()
                // The predicate reports whether more pages exist, so an empty page ends further
                // loading.
                addData(bean.topics) { bean.topics.isNotEmpty() }
            }
        }.refresh()
    }
}
