/*
 * Shows the user's feedback messages as a paged list and opens a detail screen when a row is
 * tapped. initView sets up the title bar and the row layout. initData ties the refresh layout to a
 * GET request on the feedback URL, sending the current page index and appending each result. A tap
 * opens the detail screen only when userId is above zero; otherwise the login screen opens.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.drake.net.utils.scope
import com.drake.tooltip.b
import com.video.cotton.bean.NoticeData
import com.video.cotton.databinding.ActivityLiuyanBinding
import com.video.cotton.model.Api
import com.video.cotton.utils.setupEmailBindingListener
import com.ybioqcn.nkg.R
import titlebar.TitleBarListener
import intent.startActivity
import recycler.setHoverLinearLayout
import com.drake.brv.utils.setup

class LiuYanActivity : EngineActivity<ActivityLiuyanBinding>(R.layout.activity_liuyan) {

    override fun initView() {
        binding.apply {
            applyTitleBar(titleBar)
            titleBar.b(object : TitleBarListener {
                override fun onLeftClick() {
                    finish()
                }
            })
            recyclerView.setHoverLinearLayout(15)
            recyclerView.setup {
                addType<NoticeData.NoticeDataItem>(R.layout.item_msg)
                onClick(R.id.item) {
                    val item = getModel<NoticeData.NoticeDataItem>()
                    // userId above zero counts as logged in. Only then is the row marked read and
                    // redrawn, and only in memory, before gid and content go to the detail screen.
                    if (Api.instance.userId > 0) {
                        item.user_read = "yes"
                        this@setup.notifyItemChanged(c())
                        this@LiuYanActivity.startActivity<LiuYanDetailsActivity>(
                            "gid" to item.gbook_id,
                            "content" to item.gbook_content
                        )
                    } else {
                        this@LiuYanActivity.startActivity<LoginActivity>()
                    }
                }
            }
        }

    }

    override fun initData() {
        setupEmailBindingListener()
        val refreshLayout = binding.refreshLayout
        refreshLayout.onRefresh {
            scope {  // 在协程环境中执行网络请求代码
                val response = Get<NoticeData>(Api.instance.getMyFeedbackUrl()) { //定义请求参数和缓存模式
                    // gid is always sent empty. The page value follows the refresh layout's index,
                    // so each load-more asks for the next page.
                    param("gid", "")
                    param("page", index)
                    setCacheMode(CacheMode.WRITE)//定义缓存模式
                }.await()

                // The lambda decides whether more pages exist. An empty response ends paging.
                addData(response) { !response.isEmpty() } //判断是否还有更多数据

            }.catch {
                // If the message is null, toString turns it into the text "null".
                b(it.message.toString())
            }
        }
        refreshLayout.G()
    }

}
