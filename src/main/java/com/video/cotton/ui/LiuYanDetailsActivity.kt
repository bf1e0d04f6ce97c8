/*
 * Shows one feedback thread identified by gid. A pull-to-refresh layout pages NoticeData from the
 * feedback endpoint into a linear RecyclerView, and each item gets a left or right bubble layout.
 * The original message text appears above the list. Sending a reply through the popup adds the new
 * message to the same adapter locally, without reloading the list.
 */
package com.video.cotton.ui

import android.annotation.SuppressLint
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.core.engine.base.EngineActivity
import click.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.NoticeData
import com.video.cotton.databinding.ActivityLiuyanBinding
import com.video.cotton.databinding.ItemMsgRightBinding
import com.video.cotton.model.Api
import com.video.cotton.weight.LiuYanPopup
import titlebar.TitleBarListener

class LiuYanDetailsActivity : EngineActivity<ActivityLiuyanBinding>(R.layout.activity_liuyan) {


    /**
     * Both extras come from the launching Intent; gid defaults to 0 when absent and is used both
     * as a query parameter and as the popup's target.
     */
    private val gid: Int by bundle(0)
    private val content: String by bundle("")

    override fun initData() {
        binding.refreshLayout.apply {
            onRefresh {
                scope {
                    val notice = Get<NoticeData>(Api.myFeedbackUrl) {
                        param("gid", gid)
                        // index is the refresh layout's current page number, so each refresh or
                        // load-more requests the matching page.
                        param("page", index)
                    }.await()
                    // The predicate reports whether more pages exist, so an empty response stops
                    // further loading.
                    addData(notice) { !notice.isEmpty() }
                }
            }
        }.showLoading()

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.apply {
            applyTitleBar(titleBar)
            titleBar.d("留言详情")
            titleBar.b(object :TitleBarListener{
                override fun onLeftClick() {
                    finish()
                }

            })
            recyclerView.linear()
            recyclerView.setup {
                // msg_from 1 selects the left layout; any other value, including the 0 given to
                // local replies, selects the right one.
                addType<NoticeData.NoticeDataItem> { if (msg_from == 1) R.layout.item_msg_left else R.layout.item_msg_right }
                onBind {
                    when (itemViewType) {
                        R.layout.item_msg_right -> {
                            getBinding<ItemMsgRightBinding>().apply {
                                val roundedCorners = RoundedCorners(20)
                                val options = RequestOptions.bitmapTransform(roundedCorners)
                                // Right-hand items always show the current user's avatar, cropped
                                // with 20px rounded corners.
                                Glide.with(currentAppCompatActivity).load(Api.userinfo2.headimg).apply(options).into(avatarView)
                            }
                        }

                    }
                }
            }
            tvContent.visibility = View.VISIBLE
            tvContent.text = "留言内容："+content
            tvReply.visibility = View.VISIBLE
            tvReply.throttleClick {
                // The callback gets the reply text and appends one item with msg_from 0 and the
                // current Unix time in seconds, so it renders as a right bubble.
                XPopup.Builder(currentAppCompatActivity)
                    .asCustom(LiuYanPopup(currentAppCompatActivity,gid.toString(), callback = {it ->
                        val list = mutableListOf<NoticeData.NoticeDataItem>()
                        list.add(NoticeData.NoticeDataItem(it,0,0,Api.userinfo2.nickname,(System.currentTimeMillis() / 1000).toInt(),"",0))
                        recyclerView.bindingAdapter.addModels(list)
                    })).show()
            }
        }

    }

}
