/*
 * Shows the locally stored watch history as a checkable list and lets the user delete records or
 * upload them to the server. The list is loaded from an ObjectBox query on each pull-to-refresh,
 * and each row shows how far the video was watched. A long press or the title bar's right button
 * enters selection mode, which reveals the bottom bar whose buttons select all, sync or delete the
 * checked rows. Deletes and syncs run network requests under the shared bubbleDialog, and local
 * storage changes only after the request succeeds.
 */
package com.video.cotton.ui

import android.annotation.SuppressLint
import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.core.engine.base.EngineActivity
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.net.Post
import com.drake.net.utils.b
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.spannable.span.ColorSpan
import com.drake.tooltip.b
import com.drake.tooltip.dialog.BubbleDialog
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutRecord
import com.video.cotton.databinding.ActivityRecordBinding
import com.video.cotton.databinding.ItemRecordBinding
import com.video.cotton.model.Api
import com.video.cotton.utils.setupEmailBindingListener
import com.ybioqcn.nkg.R
import app.util3.ResponseConverter
import app.cotton.storage.LocalDataStore as VideoStore
import intent.startActivity
import io.objectbox.kotlin.query
import player.PlayerManager
import player.PlayerUtils.stringForTime
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import recycler.setHoverLinearLayout
import com.drake.brv.utils.setup
import com.drake.spannable.addSpan
import app.ui2.getColorValue
import click.throttleClick

class RecordActivity : EngineActivity<ActivityRecordBinding>(R.layout.activity_record) {
    /**
     * Loaded once on first use and reused each time onToggle shows or hides the bottom bar.
     */
    private val mBottomInAnim by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in) }
    private val mBottomOutAnim by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out) }
    /**
     * Created lazily from currentAppCompatActivity and shared by delRecord and tbRecord as the
     * dialog their request scopes run under.
     */
    val bubbleDialog by lazy { BubbleDialog(currentAppCompatActivity, "同步中") }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        applyTitleBar(binding.titleBar)
        // The RecordSelectionCallback passed here either toggles selection mode on the list or
        // finishes the activity.
        binding.titleBar.b(RecordSelectionCallback(binding, this))
        val recordRecycler = binding.recordList
        recordRecycler.setHoverLinearLayout()
        recordRecycler.divider {
            c()
        }
        recordRecycler.setup {
            addType<DBVideoData>(R.layout.item_record)
            onBind {
                // Percentage watched, truncated to an int: playTime 30000 with duration 120000
                // gives 25, and a non-positive duration yields 0 instead of dividing by it.
                fun DBVideoData.calculateProgress(): Int =
                    if (duration > 0) (playTime * 1.0f * 100 / duration).toInt() else 0
                val model = getModel<DBVideoData>()
                val itemBinding = getBinding<ItemRecordBinding>()
                // The prefix holds the percentage, and the formatted playTime is appended in the
                // theme colour.
                val count = "观看至" + model.calculateProgress() + "%："
                itemBinding.countView.text = count.addSpan(
                    stringForTime(model.playTime),
                    ColorSpan(getColorValue(R.color.color_theme))
                )
            }
            // Copies the adapter's check state into the model so the row rebinds, then relabels
            // the select-all button, which reads video_sel_cancel only while every row is checked;
            // the collectText click handler relies on this label.
            onChecked { index, checked, isAllChecked ->
                getModel<DBVideoData>(index).apply {
                    this.checked = checked
                    this.notifyChange()
                }
                binding.collectText.text = if (isAllChecked) {
                    resources.getString(R.string.video_sel_cancel)
                } else {
                    resources.getString(R.string.video_sel_all)
                }
                binding.setDelCount(checkedCount)
            }
            onToggle { index, isShowCheck, isAllShowCheck ->
                getModel<DBVideoData>(index).apply {
                    this.showCheck = isShowCheck
                    this.notifyChange()
                }
                // The title text, bottom bar and check reset below run only when isAllShowCheck is
                // true.
                if (isAllShowCheck) {
                    binding.titleBar.c(
                        if (isShowCheck) resources.getString(R.string.cancel) else resources.getString(
                            R.string.video_edit
                        )
                    )
                    if (isShowCheck) {
                        binding.bottomBar.isVisible = true
                        binding.bottomBar.startAnimation(mBottomInAnim)
                    } else {
                        binding.bottomBar.isGone = true
                        binding.bottomBar.startAnimation(mBottomOutAnim)
                    }
                    binding.setDelCount(checkedCount)
                    // Leaving selection mode clears every check, so no checked state carries over
                    // into normal browsing.
                    if (!toggleMode) checkedAll(false)
                }
            }
            // A long press enters selection mode if needed and checks the pressed row in the same
            // gesture.
            onLongClick(R.id.ll_item) {
                if (!toggleMode) toggle()
                setChecked(bindingAdapterPosition, true)
            }
            onClick(R.id.ll_item) {
                val model = getModel<DBVideoData>()
                if (toggleMode) {
                    setChecked(bindingAdapterPosition, !model.checked)
                } else {
                    // Outside selection mode a tap plays the video: the shared player is paused
                    // and released and pauseOnPlay is cleared before PlayActivity opens with the
                    // row's videoId and title.
                    val playerManager = PlayerManager.instance()
                    playerManager.pause()
                    playerManager.release()
                    BaseVideoView.pauseOnPlay = false
                    this@RecordActivity.startActivity<PlayActivity>(
                        "videoId" to model.videoId, "title" to model.title
                    )
                }
            }
        }

        binding.collectText.throttleClick {
            val string = resources.getString(R.string.video_sel_all)
            val adapter = binding.recordList.bindingAdapter
            // The label doubles as state: while it equals video_sel_all (not every row checked) a
            // tap checks all rows, otherwise it unchecks them all.
            if (binding.collectText.text == string) {
                adapter.checkedAll()
            } else {
                adapter.checkedAll(false)
            }
        }

        binding.countText.throttleClick {
            val adapter = binding.recordList.bindingAdapter
            // Syncing needs a logged-in user (userId above 0) and at least one checked row.
            if (Api.userId > 0) {
                if (adapter.checkedCount == 0) {
                    b("未选择任何数据")
                } else {
                    // Rows whose type name is 已同步 are dropped, so only the rest are counted in the
                    // prompt and handed to RecordSyncConfirmListener.
                    val list = adapter.getCheckedModels<DBVideoData>().filter { it.getTypeName() != "已同步" }
                    if (list.isEmpty()) {
                        b("暂无可同步的数据")
                    } else {
                        XPopup.Builder(currentAppCompatActivity).asConfirm(
                            "同步记录", "有${list.size}条数据可同步，是否同步",
                            "取消", "同步", RecordSyncConfirmListener(adapter, this@RecordActivity, list), null, false
                        ).show()
                    }
                }
            } else {
                b("请先登录")
                // Selection mode is left before the login screen opens.
                if (adapter.toggleMode) {
                    adapter.toggle()
                }
                this@RecordActivity.startActivity<LoginActivity>()
            }
        }

        binding.delText.throttleClick {
            val adapter = binding.recordList.bindingAdapter
            if (adapter.checkedCount != 0) {
                // The checked models must be read before toggle(), because leaving selection mode
                // unchecks every row in onToggle.
                val list = adapter.getCheckedModels<DBVideoData>()
                adapter.toggle()
                val id = StringBuilder()
                // Builds a comma-separated id string for the server from the rows that are not
                // local-only; a comma goes in only once id has content, so ids 5 and 8 give "5,8".
                list.forEach { item ->
                    if (id.isNotEmpty() && item.getTypeName() != "未同步" && item.getTypeName() != "未登录") {
                        id.append(",")
                    }
                    // 未同步或未登录的记录只在本地删除
                    if (item.getTypeName() != "未同步" && item.getTypeName() != "未登录") {
                        id.append(item.videoId)
                    } else {
                        VideoStore.delVideoDataByID(item)
                    }
                }
                // An empty id means every checked row was local-only and has already been removed,
                // so no request is sent.
                if (id.isNotEmpty()) {
                    delRecord(id.toString(), list)
                } else {
                    binding.refreshLayout.D()
                    b("删除成功")
                }
            } else {
                b("未选择任何数据")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh handler is set on each resume; it loads all rows with isRecord true, newest
        // createTime first, and passes them to addData.
        binding.refreshLayout.onRefresh {
            scope {
                val list = VideoStore.videoBox().query {
                    equal(DBVideoData_.isRecord, true)
                    orderDesc(DBVideoData_.createTime)
                }.find()
                addData(list)
            }
        }
        binding.refreshLayout.G()
    }

    override fun initData() {
        setupEmailBindingListener()
    }

    private fun delRecord(id: String, list: List<DBVideoData>) {
        bubbleDialog.b("删除中...")
        // vod_id carries the comma-joined ids, and the local rows are deleted only after await
        // returns, so a failed request leaves storage untouched and its error message reaches the
        // catch block.
        scopeDialog(bubbleDialog) {
            Post<Empty2Bean>("${Api.host}/api/Playlog/delLog") {
                param("vod_id", id)
                converter = ResponseConverter()
            }.await()
            list.forEach {
                VideoStore.delVideoDataByID(it)
            }
            binding.refreshLayout.D()
            b("删除成功")
        }.catch {
            b(it.message.toString())
        }
    }

    /**
     * Uploads the given records in one batch request, then sets each row's type to 1 and saves it.
     */
    fun tbRecord(list: List<DBVideoData>) {
        scopeDialog(bubbleDialog) {
            b {
                // An empty list returns from the block before any request is built.
                if (list.isEmpty()) {
                    return@b
                }
                val putRecord = PutRecord().apply {
                    list.forEach {
                        // Only rows with isRecord set are sent; duration goes out as a string
                        // under play_ratio and playTime as a string under play_time.
                        if (it.isRecord) {
                            this.list.add(PutRecord.Item().apply {
                                play_ratio = "" + it.duration
                                play_time = "" + it.playTime
                                plot_name = it.seriesName
                                plot_index = it.seriesIndex
                                create_time = it.createTime
                                vod_id = it.videoId
                                vod_name = it.title
                                vod_pic = it.pic
                            })
                        }
                    }
                }
                val toJson = Gson().toJson(putRecord.list)
                Post<Empty2Bean>(Api.playlogBatchAddUrl) {
                    json(toJson)
                    converter = ResponseConverter()
                }.await()
                // Once the request succeeds, every row in list gets type 1 and is saved again,
                // including any skipped above.
                list.forEach {
                    it.type = 1
                    VideoStore.saveVideoData(it, false)
                }
                b("同步成功")
            }
        }.catch {
            b("同步失败")
        }.finally {
            binding.refreshLayout.D()
        }
    }
}
