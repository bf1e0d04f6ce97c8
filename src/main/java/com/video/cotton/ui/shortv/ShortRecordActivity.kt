/*
 * Shows the user's short drama watch history as a list and lets them replay an entry or clear the
 * list. On each refresh the SDK's drama history is read, and every drama is copied into a
 * DBVideoData holding its title, id, cover image and episode index. Tapping a row fetches that
 * drama again by its id and opens ShortPlayActivity with the returned id and index. The title
 * bar's right action empties the list after the user confirms, and its left action closes the
 * screen.
 */
package com.video.cotton.ui.shortv

import android.annotation.SuppressLint
import android.view.View
import app.data.callback.DramaFetchCallback
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.b
import com.lxj.xpopup.XPopup
import com.video.cotton.bean.DBVideoData
import com.video.cotton.databinding.ActivityRecordBinding
import com.video.cotton.databinding.ItemRecordBinding
import com.ybioqcn.nkg.R
import titlebar.TitleBarListener

class ShortRecordActivity : EngineActivity<ActivityRecordBinding>(R.layout.activity_record) {


    override fun initData() {
        // Loads the drama watch history from the SDK on each refresh
        binding.refreshLayout.onRefresh {
            scope {
                DJXSdk.service().getDramaHistory(0, 0, object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(dramas: List<DJXDrama>?, page: DJXOthers?) {
                        val list = mutableListOf<DBVideoData>()
                        // A null dramas value gives an empty list, and that empty list is still
                        // handed to addData.
                        dramas?.forEach {
                            list.add(
                                DBVideoData().apply {
                                    title = it.title
                                    id = it.id
                                    pic = it.coverImage
                                    // The episode index is stored as text, so index 5 becomes "5".
                                    seriesName = it.index.toString()
                                }
                            )
                        }
                        addData(list)
                    }

                    override fun onError(error: DJXError) {
                        // Any SDK error puts the refresh layout into its error state, and no rows
                        // are added.
                        showError()
                    }


                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        applyTitleBar(binding.titleBar)
        binding.titleBar.c("清除")
        binding.titleBar.b(object : TitleBarListener {
            // Asks for confirmation before clearing a non-empty history
            override fun onRightClick() {
                // If the list has no adapter yet, the click does nothing.
                binding.recordList.adapter?.apply {
                    if (itemCount > 0) {
                        XPopup.Builder(currentAppCompatActivity)
                            .asConfirm("删除记录", "确定删除观看记录吗？") {
                                // The list is cleared only when the user confirms; cancelling
                                // leaves it unchanged.
                                showDialog()
                            }.show()
                    } else {
                        b("观看记录为空")
                    }
                }
            }

            override fun onLeftClick() {
                finish()
            }

        })
        binding.recordList.apply {
            linear()
            divider {
                c()
            }
            setup {
                addType<DBVideoData>(R.layout.item_record)
                onBind {
                    getBinding<ItemRecordBinding>().apply {
                        // Every row hides its action view and shows a fixed play prompt in place
                        // of a count.
                        actionView.visibility = View.GONE
                        countView.text = "点击播放"
                    }
                }
                onClick(R.id.ll_item) {
                    // Only the tapped row's id is requested, and the play screen opens with the
                    // drama the callback returns.
                    DJXSdk.service().requestDrama(listOf(getModel<DBVideoData>().id), DramaFetchCallback { drama ->
                        openActivity<ShortPlayActivity>("id" to drama.id, "index" to drama.index)
                    })
                }
            }
        }
    }

    /** Clears the shown watch history after the user confirmed it; the list then shows its empty state. */
    private fun showDialog() {
        // Only the shown rows are dropped, and no SDK call is made here, so a later refresh can
        // load the history again. A second tap on the clear action then sees itemCount 0.
        binding.recordList.models = null
        binding.refreshLayout.showEmpty()
    }

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.D()
    }
}
