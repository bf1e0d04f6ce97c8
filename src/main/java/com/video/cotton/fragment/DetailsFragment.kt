/*
 * Shows one video's details page. The list's header row is built from a details object, and the
 * rows after it are comments; the page also has a comment input and a danmaku toggle. initData
 * first calls setDetails, which loads the stored play record and favourite record into the
 * activity-level DetailsViewModel, attaches a refresh handler and shows the loading state. After
 * that, each changeData event rewrites the header's source name and reloads its series list.
 * Header creation, binding and row clicks go to helper objects that are handed this fragment, and
 * reward ads go through one AdLoader that onDestroy releases.
 */
package com.video.cotton.fragment

import app.ads.AdLoader
import click.throttleClick
import com.core.engine.base.EngineLazyFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.drake.statelayout.Status
import com.drake.tooltip.dialog.BubbleDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.video.cotton.R
import com.video.cotton.bean.Comment
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBCollectData_
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.DetailsBean
import com.video.cotton.databinding.DetailsHeaderBinding
import com.video.cotton.databinding.FragmentDetailsBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.DetailsViewModel
import com.video.cotton.utils.setupEmailBindingListener
import com.video.cotton.weight.EditCommentPopup
import com.video.cotton.weight.SeriesRightPopup
import app.cotton.storage.LocalDataStore.boxStore
import vodcontrol.ControlEventListener
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import androidx.lifecycle.Observer
import viewmodel.getActivityViewModel

class DetailsFragment : EngineLazyFragment<FragmentDetailsBinding>(R.layout.fragment_details) {
    val videoId: String by bundle()
    val title: String by bundle()
    /**
     * Defaults to -1 when the bundle has no value. Any negative value makes setDetails match the
     * play record by video id alone, not by episode.
     */
    private val seriesPos: Int by bundle(-1)

    /**
     * The view model is resolved on first use, not when the fragment is constructed.
     */
    private val detailsViewModel: DetailsViewModel by lazy { getActivityViewModel(DetailsViewModel::class.java) }
    val viewModel: DetailsViewModel get() = detailsViewModel
    /**
     * The viewModel property already compiles to a getViewModel() method on the JVM. This rename
     * avoids a clash between the two signatures.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): DetailsViewModel = detailsViewModel
    var headerBinding: DetailsHeaderBinding? = null
    var danmakuEnabled: Boolean = true
    private val cuiDialog: BubbleDialog by lazy {
        BubbleDialog(requireContext(), "催更中...")
    }
    /**
     * Gives outside code access to the private lazy dialog. From Java it is called as
     * cuiDialogOf().
     */
    @JvmName("cuiDialogOf")
    fun getCuiDialog(): BubbleDialog = cuiDialog

    /**
     * The member function takes no arguments, so the putCui call inside resolves to the
     * two-argument function. It runs in a network scope tied to this fragment's lifecycle.
     */
    fun putCui() = scopeNetLife { putCui(this@DetailsFragment, viewModel) }
    var currentVideoId: String = ""

    /**
     * Kept as a Lazy object so progressBar can delegate to it. Both names then refer to one
     * dialog, created on first access.
     */
    val progressDialog: Lazy<BubbleDialog> = lazy {
        BubbleDialog(requireContext(), "加载中...")
    }
    private val progressBar: BubbleDialog by progressDialog
    private val bubbleDialog: BubbleDialog by lazy {
        BubbleDialog(requireContext(), "加载中...")
    }

    // 激励视频加载器
    var rewardLoader: AdLoader? = null

    override fun initData() {
        setupEmailBindingListener()

        // Runs before the observers below are registered, so the records are already in the view
        // model when change events arrive.
        setDetails(videoId)

        detailsViewModel.run {
            changeData.observe(this@DetailsFragment, Observer { b ->
                LogCat.c("change:$b")
                headerBinding?.let { header ->
                    header.tvSourceName.text = detail.curPlayer.name.toString().replace(")", "个视频)")
                    scopeNetLife {
                        seriesListUpdate(this@run, header)
                    }
                }

            })
            // The listener is attached only if the controller reference still holds a controller
            // at this moment. Of its callbacks, only onSelectWorks does anything: it opens the
            // series list popup from the right, without shadow.
            videoControllerRef?.get()?.let {
                it.setVodControlListener(object : ControlEventListener {
                    override fun onSelectWorks() {
                        XPopup.Builder(requireContext()).apply {
                            hasStatusBar(false)
                            hasNavigationBar(false)
                            hasShadowBg(false)
                            popupPosition(PopupPosition.Right)
                            asCustom(SeriesRightPopup(requireContext(), this@run)).show()
                        }
                    }

                    override fun onProgressChanged(duration: Int, position: Int) {

                    }

                    override fun onBackClick() {

                    }

                    override fun onPlayNext() {

                    }

                    override fun onDanmakuInput() {

                    }

                    override fun onFullScreenChange(isFullScreen: Boolean) {

                    }

                    override fun onSpeedClick() {

                    }

                    override fun onScaleClick() {

                    }

                    override fun onShareClick() {

                    }


                    override fun onDownloadClick() {
                    }

                    override fun onLockClick() {
                    }
                })
            }


        }
    }

    override fun initView() = binding.run {
        playerRecycler.linear().setup {
            addType<DetailsBean>(R.layout.details_header)
            addType<Comment>(R.layout.item_comment)
            // Header creation and binding go to helper objects, and both of them receive this
            // fragment.
            onCreate(DetailsHeaderCreate(this@DetailsFragment))
            onBind {
                BindHeaderHolder(this@DetailsFragment)(this)
                if (itemViewType == R.layout.details_header) {
                    // Re-applied on every header bind, so a rebound header matches the current
                    // danmakuEnabled value.
                    getBinding<DetailsHeaderBinding>().cbDm.isSelected = danmakuEnabled
                }
            }
            onClick(R.id.ll_change, SourceClick(this@DetailsFragment))
            onClick(R.id.rl_item, SeriesPopupAction(this@DetailsFragment))
            onFastClick(R.id.ll_collect, block = FavoriteToggleAction(this@DetailsFragment))
            onClick(R.id.ll_download, DownloadClickAction(this@DetailsFragment))
            onClick(R.id.ll_share, ShareClickAction(this@DetailsFragment))
            onClick(R.id.tv_cui, AdClickAction(this@DetailsFragment))
            onClick(R.id.ll_feedback, FeedbackClickAction(this@DetailsFragment))
            onClick(R.id.rl_intro, ShowIntroductionClick(this@DetailsFragment))
        }

        llComment.throttleClick {
            XPopup.Builder(requireContext()).apply {
                autoOpenSoftInput(true)
                // The popup's callback scrolls the list back to position 0, which is the header
                // row.
                asCustom(EditCommentPopup(requireContext(), videoId) {
                    playerRecycler.scrollToPosition(0)
                }).show()
            }
        }

        // Observed with the view's lifecycle owner, so updates keep arriving while this view
        // lives; the null check covers updates that arrive before the header is created.
        detailsViewModel.showDanMu2.observe(viewLifecycleOwner) {
            danmakuEnabled = it
            headerBinding?.let { binding ->
                binding.cbDm.isSelected = danmakuEnabled
                // The hint text follows the flag: "点击发弹幕" when danmaku is enabled, "禁止发弹幕"
                // otherwise.
                binding.tvDm.text = if (danmakuEnabled) "点击发弹幕" else "禁止发弹幕"
            }
        }
    }

    fun loadRewardVideo(num: Int) {
        progressBar.show()
        // Built once and reused by later calls until onDestroy releases it.
        if (rewardLoader == null) {
            rewardLoader = AdLoader(getActivityWeakReference())
        }
        // The progress dialog is only dismissed in this callback, which also passes num on:
        // 0 urges an update, 1 opens feedback, 2 opens the download popup.
        rewardLoader?.loadRewardVideo(Api.getReward2(), rewardFun = RewardVideoCallback(this, num))
    }

    fun getShareVideoImg() {
        // Errors thrown by the fetch task go to the ShareVideoImgError handler instead of
        // propagating.
        scopeNetLife(block = ShareVideoImgTask(this)).catch(ShareVideoImgError)
    }

    fun setDetails(id: String) {
        detailsViewModel.run {
            // With no episode requested, the query matches records with this id whose isRecord
            // flag is set. Otherwise the seriesIndex must also equal seriesPos. If nothing
            // matches, an empty record is used instead; for example, seriesPos 3 gives
            // DBVideoData(seriesIndex = 3). boxStore!! throws if the store is null.
            if (seriesPos < 0) {
                videoData = boxStore!!.boxFor(DBVideoData::class.java).query {
                    equal(DBVideoData_.videoId, id, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    equal(DBVideoData_.isRecord, true)
                }.findFirst() ?: DBVideoData()

            } else {
                videoData = boxStore!!.boxFor(DBVideoData::class.java).query {
                    equal(DBVideoData_.videoId, id, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    equal(DBVideoData_.seriesIndex, seriesPos.toLong())
                    equal(DBVideoData_.isRecord, true)
                }.findFirst() ?: DBVideoData(seriesIndex = seriesPos)
            }
        }
        detailsViewModel.run {
            // The favourite record is matched by video id only. When none exists, a fresh
            // DBCollectData is used.
            collectData = boxStore!!.boxFor(DBCollectData::class.java).query {
                equal(DBCollectData_.videoId, id, QueryBuilder.StringOrder.CASE_SENSITIVE)
            }.findFirst() ?: DBCollectData()
        }
        binding.playerRefresh.let { layout ->
            layout.onRefresh(DetailsRefreshHandler(id, this))
            layout.showLoading()
        }
    }


    override fun onDestroy() {
        // Setting the field to null after release makes a later loadRewardVideo build a new
        // loader.
        rewardLoader?.release()
        rewardLoader = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // If stateLayout is null, nothing happens on resume. D() is called only when the state
            // is ERROR.
            playerRefresh.stateLayout?.let {
                if (it.status == Status.ERROR) {
                    playerRefresh.D()
                }
            }
        }
    }
}
