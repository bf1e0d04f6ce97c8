/*
 * Lists the user's favorited short dramas from the DJX SDK and opens a player when one is tapped.
 * initData registers a refresh handler that fetches the favorites, converts each DJXDrama into a
 * DBCollectData row and passes the rows back through the refresh scope. initView sets up the title
 * bar, the list layout and a single row type whose click fetches the full drama and starts
 * ShortPlayActivity.
 */
package com.video.cotton.ui.shortv

import android.annotation.SuppressLint
import android.view.View
import com.app.video.R
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.core.engine.base.EngineActivity
import com.drake.net.utils.c
import com.drake.tooltip.toast
import com.video.cotton.bean.DBCollectData
import com.video.cotton.databinding.ActivityCollectBinding
import com.video.cotton.databinding.ItemCollectBinding
import titlebar.TitleBarListener
import intent.startActivity
import app.data.callback.DramaFetchCallback
import com.drake.brv.utils.divider
import recycler.setHoverLinearLayout
import com.drake.brv.utils.setup

class ShortCollectActivity : EngineActivity<ActivityCollectBinding>(R.layout.activity_collect) {

    override fun onResume() {
        super.onResume()
        binding.recordRefresh.D()
    }

    override fun initData() {
        binding.recordRefresh.onRefresh {
            c(this) {
                // The list is always requested from startIndex, which is 0, and the second
                // argument is also 0.
                DJXSdk.service().getFavorList(startIndex,0,object :
                    IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(result: List<DJXDrama>?, others: DJXOthers?) {
                        // A null result leaves data null, so no rows are added and an empty list
                        // is passed on.
                        val data = result as MutableList<DJXDrama>?
                        val items = mutableListOf<DBCollectData>()
                        data?.forEach {
                            val item = DBCollectData()
                            item.title = it.title
                            item.id = it.id
                            // The cover image goes into pic and the description into blurb.
                            item.pic = it.coverImage
                            item.blurb = it.desc
                            items.add(item)
                        }
                        this@onRefresh.y(items)
                    }

                    // On failure the user sees a "fetch failed" toast and the error state is
                    // shown.
                    override fun onError(error: DJXError) {
                        toast("获取失败")
                        showError()
                    }

                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        applyTitleBar(binding.titleBar)
        binding.titleBar.rightView.visibility = View.GONE
        binding.titleBar.b(object : TitleBarListener{
            override fun onLeftClick() {
                finish()
            }
        })
        binding.recordRecycler.setHoverLinearLayout(15)
        binding.recordRecycler.divider {
            c()
        }
        binding.recordRecycler.setup {
            addType<DBCollectData>(R.layout.item_collect)
            onBind {
                val binding = this.getBinding<ItemCollectBinding>()
                // This list hides the type label that the row layout supplies.
                binding.typeNameView.visibility = View.GONE
            }
            onClick(R.id.ll_item) {
                val data = this.getModel<DBCollectData>()
                // The row keeps only the id, so the drama is requested again, and its id and index
                // go to the player as "id" and "index" extras.
                DJXSdk.service().requestDrama(listOf(data.id), DramaFetchCallback { drama ->
                    this@ShortCollectActivity.startActivity<ShortPlayActivity>("id" to drama.id, "index" to drama.index)
                })
            }
        }
    }

    companion object{
        const val startIndex = 0
    }

}
