/*
 * Bottom popup for downloading episodes of the video held by DetailsViewModel, with a horizontal
 * row of sources and a grid of that source's episodes. The selected source index drives both
 * lists: choosing a tab redraws the tabs and rebuilds the episode icons from LocalDataStore
 * records. Live progress arrives through DownLoadUtils.taskLiveData and updates one cell at a
 * time. Taps add, cancel or report a download. When Api.canDownload() is false, the popup passes
 * an episode position to the caller's callback and closes.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.scopeLife
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.Player
import com.video.cotton.bean.SeriesData
import com.video.cotton.databinding.DownPopupBinding
import com.video.cotton.model.Api
import com.video.cotton.model.DownLoadUtils
import com.video.cotton.ui.DetailsViewModel
import com.video.cotton.ui.DownListActivity
import com.ybioqcn.nkg.R
import kotlinx.coroutines.delay
import click.throttleClick
import intents.IntentExtras
import app.cotton.storage.LocalDataStore
import titlebar.TitleBarListener

@SuppressLint("ViewConstructor")
class DownPopup(
    context: Context,
    private val detailsViewModel: DetailsViewModel,
    private val callback: (seriesPosition: Int) -> Unit
) : BottomPopupView(context) {

    /**
     * Starts from the detail's source index but changes only here, on tab clicks; nothing shown
     * writes it back to the view model.
     */
    private var sourceIndex = detailsViewModel.detail.sourceIndex

    override fun getImplLayoutId() = R.layout.down_popup

    private val bubbleDialog by lazy {
        BubbleDialog(context, "添加中...")
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DownPopupBinding.bind(popupImplView)

        // 标题栏返回
        binding.titleBar.setListener(object : TitleBarListener {
            override fun onBack() {
                dismiss()
            }
        })

        // 初始化片源列表
        initSourceList(binding)

        // 初始化选集网格
        setupSeriesList(binding)

        // 监听下载状态变化
        if (!observerRegistered) {
            // The observer is only added when the context is a LifecycleOwner. It is removed
            // when the popup is dismissed and added again when the popup is shown.
            val owner = context as? LifecycleOwner
            // Without a LifecycleOwner, taskObserver stays null, so onShow and onDismiss do
            // nothing and no live updates arrive.
            if (owner != null) {
                // 构造时传入 detailsViewModel，并在内部监听 LiveData
                taskObserver = Observer<DBDownVideo?> { download ->
                    if (download != null && download.videoId == detailsViewModel.detail.id.toString()) {
                        // Icons are written into the currently selected source's episode list. For
                        // example, an update with seriesPos 3 and state 7 sets item 3 to
                        // down_finish and redraws only position 3.
                        if ( sourceIndex < detailsViewModel.detail.players.size){
                            val player = detailsViewModel.detail.players[sourceIndex]
                            if (download.seriesPos < player.datas.size) {
                                when (download.downState) {
                                    // States 0–2 show the in-progress icon, 4–6 clear it to -1,
                                    // and 7 shows finished. Any other state leaves the icon as it
                                    // is but still refreshes the cell.
                                    0, 1, 2 -> {
                                        player.datas[download.seriesPos].downImgId=R.mipmap.down
                                    }
                                    4, 5, 6 -> {
                                        player.datas[download.seriesPos].downImgId = -1
                                    }
                                    7 -> {
                                        player.datas[download.seriesPos].downImgId =
                                            R.mipmap.down_finish
                                    }
                                }
                                // 只刷新该条目 UI
                                binding.recyclerSeries.bindingAdapter.notifyItemChanged(download.seriesPos)
                            }
                        }
                    }
                }.also { DownLoadUtils.taskLiveData.observe(owner, it) }
            }
            // Set even when no observer was created, so a later onCreate never tries again.
            observerRegistered = true
        }


        // 全部下载按钮
        binding.tvDown.throttleClick {
            // On the refused path the callback always receives position 0, unlike the per-episode
            // click, which passes the tapped position.
            if (Api.canDownload()) {
                // The bubble cannot be cancelled, so it stays until addAllDownload runs its
                // completion lambda, which closes both it and the popup.
                bubbleDialog.apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
                this@DownPopup.scopeNetLife {
                    detailsViewModel.addAllDownload(sourceIndex) {
                        bubbleDialog.dismiss()
                        dismiss()
                    }
                }
            } else {
                callback(0)
                dismiss()
            }
        }

        // 查看下载按钮
        binding.tvLookDown.throttleClick {
            val pairs = arrayOf<Pair<String, Any?>>()
            val intent = Intent(context, DownListActivity::class.java)
            if (pairs.isNotEmpty()) {
                IntentExtras.putExtras(intent, *pairs)
            }
            // Starting an activity from a non-Activity context requires the new-task flag.
            if (context !is Activity) {
                IntentExtras.addNewTaskFlag(intent)
            }
            context.startActivity(intent)
        }
    }

    private fun initSourceList(binding: DownPopupBinding) {
        val players = detailsViewModel.detail.players
        if (players.isEmpty()) {
            binding.recyclerSource.visibility = View.GONE
        } else {
            binding.recyclerSource.visibility = View.VISIBLE
            binding.recyclerSource.linear(RecyclerView.HORIZONTAL)
            binding.recyclerSource.setup {
                addType<Player>(R.layout.item_source_tab)
                onBind {
                    getModel<Player>()
                    // A tab is highlighted when its adapter position equals sourceIndex.
                    val selected = modelPosition == sourceIndex
                    val view = itemView.findViewById<TextView>(R.id.tv_source_name)
                    if (view != null) {
                        view.setTextColor(
                            if (selected) view.context.getColor(R.color.color_theme)
                            else view.context.getColor(R.color.color_666)
                        )
                        view.background =
                            if (selected) view.context.getDrawable(R.drawable.bg_source_selected)
                            else view.context.getDrawable(R.drawable.bg_source_normal)
                    }
                }
                onClick(R.id.tv_source_name) {
                    // Tapping the already selected tab does nothing. Otherwise all tabs are
                    // rebound to move the highlight, and the episode grid is rebuilt for the new
                    // source.
                    if (sourceIndex != modelPosition) {
                        sourceIndex = modelPosition
                        this@setup.notifyDataSetChanged()
                        updateDownImages(binding)
                    }
                }
            }.models = players
        }
    }

    private fun setupSeriesList(binding: DownPopupBinding) {
        // Uses 2 columns when type_name equals that literal and 5 for every other value.
        val spanCount = if (detailsViewModel.detail.type_name == "综艺") 2 else 5


        binding.recyclerSeries.apply {
            grid(spanCount)
            divider {
                // Spacing of 15 between cells, with the outer edges spaced as well.
                setDivider(15, true)
                orientation = DividerOrientation.GRID
                startVisible = true
                endVisible = true
            }

            setup {

                addType<SeriesData>(R.layout.item_series_popup)

                onClick(R.id.fr_series) {
                    val item = getModel<SeriesData>()

                    // The icon is not changed in this handler; it changes only through the
                    // observer or a later updateDownImages call.
                    when (item.downImgId) {
                        R.mipmap.down -> {
                            toast("取消下载")
                            // Only the episode position is passed, not sourceIndex.
                            detailsViewModel.removeDownload(modelPosition)
                        }

                        R.mipmap.down_finish -> toast("已下载完成")
                        else -> {
                            if (Api.canDownload()) {
                                detailsViewModel.scopeLife {
                                    detailsViewModel.addDownload(modelPosition, sourceIndex)
                                    toast("添加下载")
                                }
                            }else{
                                callback(modelPosition)
                                dismiss()
                            }
                        }
                    }
                }
            }

            // Supplies the grid's first models; the setup above only registers types and clicks.
            updateDownImages(binding)

            detailsViewModel.scopeLife {
                // The scroll to the current episode runs 50 ms later, not during setup.
                delay(50)
                binding.recyclerSeries.scrollToPosition(detailsViewModel.videoData.seriesIndex)
            }
        }
    }

    /**
     * 根据下载表更新选集按钮的下载状态图标
     */
    private fun updateDownImages(binding: DownPopupBinding) {
        val players = detailsViewModel.detail.players
        // With no sources, or a stale index such as 2 when only 2 sources exist, the grid models
        // are left untouched.
        if (players.isEmpty() || sourceIndex >= players.size) return

        val player = players[sourceIndex]
        player.datas.forEachIndexed { idx, data ->
            val download =
                LocalDataStore.findDownVideo(detailsViewModel.detail.id.toString(), idx)
            if (download != null) {
                data.downImgId = when (download.downState) {
                    0,1,2 -> R.mipmap.down
                    7 -> R.mipmap.down_finish
                    else -> -1
                }
            } else {
                // An episode with no stored record gets -1, the icon value that lets a tap add a
                // download.
                data.downImgId = -1
            }
        }
        // Replacing the models rebinds every cell with the new icons.
        binding.recyclerSeries.models = player.datas
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 60% of the app height, e.g. 2000 px gives 1200 px.
        return (XPopupUtils.getAppHeight(context) * 0.6).toInt()
    }
    private var observerRegistered = false

    // Set only when the context is a LifecycleOwner.
    private var taskObserver: Observer<DBDownVideo?>? = null

    override fun onShow() {
        super.onShow()
        // The cast is reached only when taskObserver exists, which requires the context to have
        // been a LifecycleOwner in onCreate.
        taskObserver?.let { DownLoadUtils.taskLiveData.observe(context as LifecycleOwner, it) }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Detaches on every dismiss, so progress updates are not processed while the popup is
        // hidden.
        taskObserver?.let { DownLoadUtils.taskLiveData.removeObserver(it) }
    }

}
