/*
 * Shows the collected videos stored locally in ObjectBox, newest first, and offers an edit mode
 * for selecting entries to delete or to upload to the server. BRV's toggle and check callbacks
 * copy the adapter's selection state into each DBCollectData model and update the bottom bar, the
 * title bar and the select-all label. The bottom-bar buttons then act on the checked models.
 * Deletion removes local-only entries directly and sends the rest to delRecord. Upload goes
 * through a confirm dialog. delRecord and tbRecord post to Api URLs, update the local box, and
 * then re-run the list refresh that onResume registers.
 */
package com.video.cotton.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import com.core.engine.base.EngineActivity
import com.cotton.app.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.withIO
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBCollectData_
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutCollect
import com.video.cotton.databinding.ActivityCollectBinding
import com.video.cotton.model.Api
import com.video.cotton.utils.setupEmailBindingListener
import app.cotton.storage.LocalDataStore
import app.cotton.storage.RawResponseConverter
import io.objectbox.kotlin.query
import click.throttleClick
import intent.startActivity
import titlebar.TitleBarListener

class CollectActivity : EngineActivity<ActivityCollectBinding>(R.layout.activity_collect) {

    /**
     * Created lazily, so each slide animation for the bottom bar is loaded only the first time
     * edit mode is switched on or off.
     */
    private val mBottomInAnim by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in) }
    private val mBottomOutAnim by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out) }
    /**
     * The same dialog instance serves both delRecord and tbRecord. It is created on first use from
     * the current activity.
     */
    val bubbleDialog by lazy { BubbleDialog(getCurrentAppCompatActivity(), "同步中") }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding.apply {
            applyTitleBar(titleBar)
            titleBar.b(object : TitleBarListener {
                // Back first leaves edit mode when it is active, and closes the screen only on a
                // second press.
                override fun onLeftClick() {
                    val adapter = binding.recordRecycler.bindingAdapter
                    if (adapter.toggleMode) {
                        adapter.toggle()
                    } else {
                        finish()
                    }
                }

                override fun onRightClick() {
                    binding.recordRecycler.bindingAdapter.toggle()
                }
            })
            recordRecycler.linear()
                .divider {
                    c()
                }.setup {
                    addType<DBCollectData>(R.layout.item_collect)

                    // The adapter's check state is written into the model so the item binding
                    // redraws its checkbox. The select-all label and the delete count follow every
                    // change.
                    onChecked { position, checked, allChecked ->
                        val data = getModel<DBCollectData>(position)
                        data.checked = checked
                        data.notifyChange()
                        binding.collectSelect.text = if (allChecked) {
                            resources.getString(R.string.video_sel_cancel)
                        } else {
                            resources.getString(R.string.video_sel_all)
                        }
                        binding.setDelCount(this@setup.checkedCount)
                    }

                    // Toggle fires once per item, and end is true only for the last one. The title
                    // text, bottom bar and counts are therefore updated once, not per row.
                    onToggle { position, checked, end ->
                        val data = getModel<DBCollectData>(position)
                        data.showCheck = checked
                        data.notifyChange()
                        if (end) {
                            binding.titleBar.c(
                                if (checked) {
                                    resources.getString(R.string.cancel)
                                } else {
                                    resources.getString(R.string.video_edit)
                                }
                            )

                            if (checked) {
                                binding.downBottomLayout.visibility = View.VISIBLE
                                binding.downBottomLayout.startAnimation(mBottomInAnim)
                            } else {
                                binding.downBottomLayout.visibility = View.GONE
                                binding.downBottomLayout.startAnimation(mBottomOutAnim)
                            }

                            binding.setDelCount(this@setup.checkedCount)
                            // Leaving edit mode clears every check, so the next time edit mode
                            // opens nothing is pre-selected.
                            if (!this@setup.toggleMode) {
                                this@setup.checkedAll(false)
                            }
                        }
                    }

                    // A long press enters edit mode if needed, then checks the pressed row. The
                    // row is checked whether or not edit mode was already on.
                    onLongClick(R.id.ll_item) {
                        if (!this@setup.toggleMode) {
                            this@setup.toggle()
                        }
                        this@setup.setChecked(bindingAdapterPosition, true)
                    }

                    // In edit mode a tap flips the row's check. Otherwise the tap opens
                    // PlayActivity with the row's videoId and title as extras.
                    onClick(R.id.ll_item) {
                        val model = getModel<DBCollectData>()
                        if (this@setup.toggleMode) {
                            this@setup.setChecked(bindingAdapterPosition, !model.checked)
                        } else {
                            this@CollectActivity.startActivity<PlayActivity>(
                                "videoId" to model.videoId, "title" to model.title
                            )
                        }
                    }
                }

            // The action is chosen from the current label, which onChecked keeps in step. If the
            // label reads select-all, every row is checked. Any other label unchecks every row.
            binding.collectSelect.throttleClick {
                val str = resources.getString(R.string.video_sel_all)
                val adapter = binding.recordRecycler.bindingAdapter
                if (binding.collectSelect.text == str) {
                    adapter.checkedAll()
                } else {
                    adapter.checkedAll(false)
                }
            }

            // Upload requires a positive Api.userId. Rows whose type name marks them as already
            // synced are filtered out, so 5 checked rows with 2 synced give a dialog offering 3.
            binding.selectAllText.throttleClick {
                val adapter = binding.recordRecycler.bindingAdapter
                val userInfo = Api.userId
                if (userInfo > 0) {
                    if (adapter.checkedCount != 0) {
                        val data = adapter.getCheckedModels<DBCollectData>().filter { list -> list.getTypeName() != "已同步" }
                        if (data.isEmpty()) {
                            toast("暂无可同步的数据")
                            return@throttleClick
                        }
                        XPopup.Builder(getCurrentAppCompatActivity())
                            .asConfirm("同步记录",
                                "有" + data.size + "条数据可同步，是否同步",
                                "取消",
                                "同步",
                                CollectSyncConfirmListener(adapter, this@CollectActivity,
                                    data
                                ), null, false)
                            .show()
                    } else {
                        toast("未选择任何数据")
                    }
                } else {
                    // Edit mode is closed before the login screen opens, so the selection does not
                    // survive the round trip.
                    toast("请先登录")
                    if (adapter.toggleMode) {
                        adapter.toggle()
                    }
                    startActivity(Intent(this@CollectActivity, LoginActivity::class.java))
                }
            }

            binding.deleteText.throttleClick {
                val adapter = binding.recordRecycler.bindingAdapter
                if (adapter.checkedCount != 0) {
                    // The checked models are captured before toggle() ends edit mode, because
                    // ending edit mode clears every check.
                    val videoIds = adapter.getCheckedModels<DBCollectData>()
                    adapter.toggle()
                    // Rows that exist on the server are joined into one comma list, for example
                    // videoIds 12 and 34 give "12,34". Local-only rows are deleted from the box at
                    // once.
                    val stringBuilder = StringBuilder()
                    for (videoId in videoIds) {
                        // 未同步或未登录时收藏的记录只在本地删除，其余记录的 id 交给服务端删除
                        if (videoId.getTypeName() != "未同步" && videoId.getTypeName() != "未登录") {
                            if (stringBuilder.isNotEmpty()) {
                                stringBuilder.append(",")
                            }
                            stringBuilder.append(videoId.videoId)
                        } else {
                            LocalDataStore.boxStore!!.boxFor(DBCollectData::class.java).remove(videoId.id)
                        }

                    }
                    // When no server ids were collected, every row was local-only, so the list is
                    // refreshed and success is reported without a request.
                    if (stringBuilder.isNotEmpty()) {
                        delRecord(stringBuilder.toString(), videoIds)
                    } else {
                        binding.recordRefresh.refresh()
                        toast("删除成功")
                    }

                } else {
                    toast("未选择任何数据")
                }
            }
        }
    }

    override fun initData() {
        setupEmailBindingListener()
    }

    /**
     * The loader is registered and started on every resume. The list is therefore re-read from the
     * box whenever the screen returns, for example after login.
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            recordRefresh.onRefresh {
                scope {
                    addData(
                        LocalDataStore.boxStore!!.boxFor(DBCollectData::class.java).query {
                            orderDesc(DBCollectData_.createTime)
                        }.find()
                    )
                }
            }
            recordRefresh.showLoading()
        }
    }

    /**
     * The local box is changed only after the POST succeeds, and then every model in the list is
     * removed, including ones the caller already removed. On failure the box is left as it was and
     * the error message is shown.
     */
    private fun delRecord(ids: String, list: List<DBCollectData>) {
        bubbleDialog.b("删除中...")
        scopeDialog(bubbleDialog) {
            Post<Empty2Bean>(Api.deleteCollectUrl) {
                param("vod_id", ids)
                converter = RawResponseConverter()
            }.await()
            for (item2 in list) {
                LocalDataStore.boxStore!!.boxFor(DBCollectData::class.java).remove(item2.id)
            }
            binding.recordRefresh.refresh()
            toast("删除成功")
        }.catch {
            toast(it.message.toString())
        }
    }

    /**
     * Each record becomes a PutCollect.Item, and the items are serialised with Gson into a JSON
     * array body. With an empty list nothing is posted and no toast appears, yet the refresh still
     * runs.
     */
    fun tbRecord(records: List<DBCollectData>) {
        scopeDialog(bubbleDialog) {
            withIO {
                if (records.isNotEmpty()) {
                    val putRecord = PutCollect()
                    for (record in records) {
                        val item = PutCollect.Item().apply {
                            create_time = record.createTime
                            vod_id = record.videoId
                            vod_name = record.title
                            vod_pic = record.pic
                        }
                        putRecord.list.add(item)
                    }
                    val listJson = Gson().toJson(putRecord.list)
                    Post<Empty2Bean>(Api.collectlogBatchAddUrl) {
                        json(listJson)
                        converter = RawResponseConverter()
                    }.await()
                    // Records are set to type 1 and re-saved only after the upload returned
                    // without error. If the upload fails, the catch block reports it and the local
                    // rows stay unchanged.
                    for (record in records) {
                        record.type = 1
                        LocalDataStore.saveCollectData(record, false)
                    }
                    toast("同步成功")
                }
            }
        }.catch {
            toast("同步失败")
        }.finally {
            // The refresh runs in finally, so the list is re-read from the box after success and
            // after failure.
            binding.recordRefresh.refresh()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
