/*
 * Shows downloaded videos grouped per video in a list, with a multi-select mode for deleting whole
 * groups. loadDownData builds the groups from DownLoadUtils.downList inside the refresh layout's
 * onRefresh block and binds them to the recycler. onResume and the download LiveData observer both
 * call it. Row clicks either start DownActivity with the group's videoId or, when the adapter flag
 * u is set, flip that row's checked flag. The select-all and delete buttons act on the same
 * adapter, and SelectionCallback sends title-bar back and right clicks to it.
 */
package com.video.cotton.ui

import android.content.Intent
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
import com.drake.tooltip.b
import com.drake.tooltip.dialog.BubbleDialog
import com.video.cotton.R
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.VideoGroup
import com.video.cotton.databinding.ActivityDownBinding
import com.video.cotton.model.DownLoadUtils
import app.ui.listeners.DownloadSeriesComparator
import app.ui.listeners.VideoGroupComparator
import titlebar.TitleBarListener

class DownListActivity : EngineActivity<ActivityDownBinding>(R.layout.activity_down) {

    /**
     * Loaded lazily on first use and reused for every later show or hide of downBottom.
     */
    private val bottomInAnim by lazy { AnimationUtils.loadAnimation(this@DownListActivity, R.anim.slide_bottom_in) }

    private val bottomOutAnim by lazy { AnimationUtils.loadAnimation(this@DownListActivity, R.anim.slide_bottom_out) }

    /**
     * Created once and passed to scopeDialog on every delete run.
     */
    private val deleteDialog by lazy {

        BubbleDialog(currentAppCompatActivity, "删除中...")

    }

    override fun initView() {
        binding.apply {

            titleBar.applyTitleBar()
            titleBar.b(SelectionCallback(this, this@DownListActivity))
            recordRecycler.apply {
                linear()
                divider {
                    c()
                }
                setup {
                    addType<VideoGroup>(R.layout.item_video_group)

                    // The lambda assigned to g writes select into the row's checked flag and
                    // refreshes the row. It then sets tvCollect to the cancel-selection text when
                    // isAll is true and to the select-all text otherwise. The tvCollect click
                    // handler compares against that text, so the two must stay in step.
                    g = { position, select, isAll ->
                        val item = this@setup.j<VideoGroup>(position)
                        item.checked = select
                        item.notifyChange()
                        // 检查是否全选
                        val hasSelected = isAll

                        tvCollect.text = if (hasSelected) {
                            this@DownListActivity.resources.getString(R.string.video_sel_cancel)
                        } else {
                            this@DownListActivity.resources.getString(R.string.video_sel_all)
                        }
                        binding.delCount = this@setup.g()
                    }

                    // The lambda assigned to h always stores select as the row's showCheck. The
                    // title text, bottom bar animation, delCount and the b(false) call run only
                    // when isAll is true.
                    h = { position, select, isAll ->
                        val item = this@setup.j<VideoGroup>(position)
                        item.showCheck = select
                        item.notifyChange()

                        val hasSelected = isAll

                        if (hasSelected) {
                            binding.titleBar.c(
                                if (select) this@DownListActivity.resources.getString(R.string.cancel)
                                else this@DownListActivity.resources.getString(R.string.video_edit)
                            )
                            // 显示底部控件
                            if (select) {

                                binding.downBottom.visibility = View.VISIBLE
                                binding.downBottom.startAnimation(bottomInAnim)
                            } else {
                                binding.downBottom.visibility = View.GONE
                                binding.downBottom.startAnimation(bottomOutAnim)
                            }
                            binding.delCount = this@setup.g()
                            if (!select) {
                                this@setup.b(false)
                            }
                        }
                    }

                    s(R.id.ll_group_item) {
                        this@setup.w()
                        this@setup.t(bindingAdapterPosition, true)

                    }

                    p(R.id.ll_group_item) {
                        val group = getModel<VideoGroup>()
                        // The flag u picks between toggling and navigating. The new value is the
                        // negation of checked: a row with checked false is passed to t with true.
                        if (this@setup.u) {
                            // 编辑模式下切换选中状态
                            this@setup.t(bindingAdapterPosition, !group.checked)

                        } else {
                            //跳转下载列表
                            startActivity(Intent(this@DownListActivity, DownActivity::class.java).putExtra("videoId", group.videoId))
                        }


                    }
                }
            }

            tvCollect.throttleClick {
                val selectAll = resources.getString(R.string.video_sel_all)
                val adapter = recordRecycler.bindingAdapter
                // The branch is chosen by comparing tvCollect's current text with the select-all
                // string, so the text written by the g lambda acts as the state here.
                if (tvCollect.text == selectAll) {
                    adapter.c()
                } else {
                    adapter.b(false)
                }
            }
            tvDelete.throttleClick {

                val adapter = recordRecycler.bindingAdapter
                // When g() reports zero, this returns before w() or any deletion runs.
                if (adapter.g() == 0) {
                    b("未选择任何数据")
                    return@throttleClick
                }
                // The selected groups are read before w() is called, so the list reflects the
                // selection from before that call.
                val list = adapter.h<VideoGroup>()
                adapter.w()
                scopeDialog(deleteDialog) {
                    val select = arrayListOf<DBDownVideo>()
                    // Each group expands to all its episodes, so deleting one group removes every
                    // DBDownVideo held in it.
                    list.forEach {
                        select.addAll(it.videos)

                    }
                    DownLoadUtils.deleteVideos(select)
                    recordRefresh.g()
                }
            }
            DownLoadUtils.downLoadLiveData.observe(this@DownListActivity) {
                // Only a downState of 7 triggers a reload; other emissions, including null, are
                // ignored.
                if (it?.downState == 7) {
                    loadDownData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the activity resumes, not only on first creation.
        loadDownData()
    }

    fun loadDownData() {
        binding.recordRefresh.apply {
            onRefresh {

                scope {
                    // The grouping key is videoId, or title when videoId is empty. Two items with
                    // an empty videoId and the same title therefore share one group.
                    val task = DownLoadUtils.downList.groupBy { it.videoId.ifEmpty { it.title } }.map { (videoId, episodes) ->
                        val sorted = episodes.sortedWith(DownloadSeriesComparator<DBDownVideo>())
                        // groupBy never yields an empty list, so first() cannot throw. Title,
                        // seriesName, pic and isShort come from the first episode after sorting.
                        val firstEpisode = sorted.first()
                        // For episodes with states 0, 2 and 7, this passes size 3, a count of 2
                        // for states 0 to 2, and a count of 1 for state 7.
                        VideoGroup(videoId, firstEpisode.title, firstEpisode.seriesName, firstEpisode.pic, episodes.size, episodes.count { it.downState in listOf(0, 1, 2) }, episodes.count { it.downState == 7 }, sorted, firstEpisode.isShort)
                    }.sortedWith(VideoGroupComparator<VideoGroup>())
                    // An empty result shows the empty state instead of binding an empty list; any
                    // failure in the scope shows the error state.
                    if (task.isEmpty()) {
                        showEmpty()
                    } else {

                        binding.recordRecycler.models = task
                    }
                }.catch {
                    showError()
                }


            }
        }.g()
    }

    class SelectionCallback(val binding: ActivityDownBinding, private val activity: DownListActivity) : TitleBarListener {

        override fun onBack() {
            val adapter = binding.recordRecycler.bindingAdapter
            // While u is set, back calls w() instead of finishing the activity.
            if (adapter.u) {
                adapter.w()
            } else {
                activity.finish()
            }
        }

        override fun onRightClick() {
            binding.recordRecycler.bindingAdapter.w()
        }
    }
}
