/*
 * Shows the downloaded episodes of one video, whose videoId comes from the launching intent, and
 * lets the user manage them. On refresh, initData takes the entries in DownLoadUtils.downItems
 * with that videoId, sorts them by seriesPos and hands them to the list adapter. Edit mode is the
 * adapter's toggle mode, entered by a long press or the title bar's right click. It shows
 * checkboxes and a bottom bar with select-all and delete. Outside edit mode, tapping an item acts
 * on its downState.
 */
package com.video.cotton.ui

import android.view.View
import android.view.animation.AnimationUtils
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.b
import com.drake.tooltip.dialog.BubbleDialog
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.databinding.ActivityDownBinding
import com.video.cotton.model.DownLoadUtils
import com.ybioqcn.nkg.R
import titlebar.TitleBarListener

class DownActivity : EngineActivity<ActivityDownBinding>(R.layout.activity_down) {

    /**
     * Read from the intent extras; initData keeps only downItems whose videoId equals it.
     */
    private val videoId: String by bundle()

    /**
     * Loaded on first use, when the bottom bar is shown or hidden in onToggle.
     */
    private val mBottomInAnim by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
    }
    private val mBottomOutAnim by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
    }

    /**
     * Shown by scopeDialog while the checked items are deleted.
     */
    private val bubbleDialog by lazy {
        BubbleDialog(currentAppCompatActivity, "删除中...")
    }

    /**
     * Back leaves edit mode first and only finishes the activity when edit mode is off; the right
     * click switches edit mode in both directions.
     */
    class BackHandler(private val binding: ActivityDownBinding, val activity: DownActivity) :
        TitleBarListener {
        override fun onBack() {
            if (binding.recordRecycler.bindingAdapter.toggleMode) {
                binding.recordRecycler.bindingAdapter.toggle()
            } else {
                activity.finish()
            }
        }

        override fun onRightClick() {
            binding.recordRecycler.bindingAdapter.toggle()
        }

    }

    override fun initView() {
        binding.apply {
            titleBar.d("下载详情")
            applyTitleBar(titleBar)
            titleBar.b(BackHandler(this, this@DownActivity))
            recordRecycler.run {
                linear()
                divider {
                    c()
                }
                setup {
                    addType<DBDownVideo>(R.layout.item_down)
                    // Keeps the model's checked flag in step with the adapter so onClick can
                    // invert it. The label switches between cancel and select-all, and the
                    // tvCollect click decides by comparing against that label.
                    onChecked { position, isChecked, isAllSelected ->
                        val item = getModel<DBDownVideo>(position)
                        item.checked = isChecked
                        item.notifyChange()
                        if (isAllSelected) {
                            tvCollect.text = this@DownActivity.resources.getString(R.string.video_sel_cancel)
                        } else {
                            tvCollect.text = this@DownActivity.resources.getString(R.string.video_sel_all)
                        }
                        binding.delCount = checkedCount
                    }
                    // showCheck is applied to every item, but the title text, bottom bar and
                    // selection reset run only when isEdit is true.
                    onToggle { position, showCheck, isEdit ->
                        val item = getModel<DBDownVideo>(position)
                        item.showCheck = showCheck
                        item.notifyChange()
                        if (isEdit) {
                            if (showCheck) {
                                titleBar.c(this@DownActivity.resources.getString(R.string.cancel))
                            } else {
                                titleBar.c(this@DownActivity.resources.getString(R.string.video_edit))
                            }
                            if (showCheck) {
                                downBottom.visibility = View.VISIBLE
                                downBottom.startAnimation(mBottomInAnim)
                            } else {
                                downBottom.visibility = View.GONE
                                downBottom.startAnimation(mBottomOutAnim)
                            }
                            delCount = checkedCount
                            // Leaving edit mode unchecks everything, so the next edit session
                            // starts with nothing selected and delCount at zero.
                            if (!toggleMode)
                                checkedAll(false)
                        }
                    }
                    // Enters edit mode if needed and checks the pressed item, so a long press both
                    // starts editing and selects.
                    onLongClick(R.id.ll_item) {
                        if (!toggleMode) toggle()
                        setChecked(bindingAdapterPosition, true)
                    }
                    onClick(R.id.ll_item) {
                        val item = getModel<DBDownVideo>()
                        if (toggleMode) {
                            // Inverts the item's current check; item.checked is kept current by
                            // onChecked.
                            setChecked(bindingAdapterPosition, !item.checked)
                        } else {
                            when (item.downState) {
                                // stop the running job and store the task with state 4
                                0, 1, 2 -> {
                                    item.job?.cancel()
                                    item.downState = 4
                                    DownLoadUtils.updateTask(item)
                                }

                                // States 3, 4 and 5 restart the download for this item from
                                // its first source and line.
                                3, 4, 5 -> {
                                    item.sourceIndex = 0
                                    item.parseIndex = 0
                                    DownLoadUtils.download(item, true)
                                }

                                // play the downloaded local file
                                7 -> {
                                    this@DownActivity.openActivity<FullScreenActivity>(
                                        "title" to item.title,
                                        "seriesName" to item.seriesName,
                                        "playerUrl" to item.localUrl,
                                        "isShort" to item.isShort
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
            // Compares the label text instead of tracking state: a select-all label checks every
            // item, and any other label clears them.
            tvCollect.throttleClick {
                val text = resources.getString(R.string.video_sel_all)
                if (tvCollect.text == text) {
                    recordRecycler.bindingAdapter.checkedAll()
                } else {
                    recordRecycler.bindingAdapter.checkedAll(false)
                }
            }
            // With nothing checked, a prompt is shown and nothing else happens.
            tvDelete.throttleClick {
                val count = recordRecycler.bindingAdapter.checkedCount
                if (count == 0) {
                    b("未选择任何数据")
                    return@throttleClick
                }
                // Taken before toggle(), because leaving edit mode runs checkedAll(false) through
                // onToggle; reading afterwards would return an empty list.
                val downloadedVideos = recordRecycler.bindingAdapter.getCheckedModels<DBDownVideo>()
                recordRecycler.bindingAdapter.toggle()
                // The dialog stays up while deleteDownVideo runs, then the refresh reloads the
                // list from downItems.
                this@DownActivity.scopeDialog(bubbleDialog) {
                    DownLoadUtils.deleteDownVideo(downloadedVideos as MutableList<DBDownVideo>)
                    recordRefresh.refresh()
                }
            }
        }
    }

    override fun initData() {
        // showLoading on the refresh layout starts the first load, so this block runs once on open
        // and again after each delete.
        binding.recordRefresh.onRefresh {
            scope {
                // Sorted by seriesPos in ascending order, so episodes stored as 3, 1, 2 are listed
                // as 1, 2, 3.
                val items = DownLoadUtils.downItems.filter { it.videoId == videoId }
                    .sortedWith { o1, o2 -> compareValues(o1.seriesPos, o2.seriesPos) }
                // An empty result shows the empty state and leaves the adapter's models unchanged.
                if (items.isEmpty()) {
                    binding.recordRefresh.showEmpty()
                } else {
                    binding.recordRecycler.models = items
                }
            }.catch {
                // Any exception in the load shows the error state with no message.
                binding.recordRefresh.showError(null)
            }
        }.showLoading()
    }
}
