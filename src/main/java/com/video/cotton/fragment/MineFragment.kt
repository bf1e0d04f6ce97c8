/*
 * Builds the user's "mine" screen: the header, the name, the points and invite labels, a list of
 * recent play records and a four-column grid of eight shortcuts, each opening another activity.
 * Most taps check whether Api.instance.token2 is non-empty and send signed-out users to
 * LoginActivity instead. Three MainViewModel LiveData values (shareConfig, bindCode, redTip) drive
 * the tvBind label and the read flag of one grid item. On each resume the header and the record
 * list are refreshed from Api.instance.userinfo2 and the ObjectBox videoBox. One AdLoader in
 * rewardAd is shared by the native ad and the reward-video flow, and it is released in onDestroy.
 */
package com.video.cotton.fragment

import app.ads.AdLoader
import android.annotation.SuppressLint
import android.text.InputType
import android.view.View
import app.ui2.setOnDebouncedClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.bumptech.glide.Glide
import com.core.engine.base.EngineLazyFragment
import com.core.video.videoplayer.player.BaseVideoView
import com.cotton.app.R
import com.drake.brv.annotaion.DividerOrientation
import com.drake.tooltip.dialog.BubbleDialog
import com.quaterex.EasyAd
import com.lxj.xpopup.XPopup
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.UserGirdBean
import com.video.cotton.databinding.FragmentMineBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.AboutActivity
import com.video.cotton.ui.CollectActivity
import com.video.cotton.ui.DownListActivity
import com.video.cotton.ui.FeedBackActivity
import com.video.cotton.ui.InviteListActivity
import com.video.cotton.ui.LiuYanActivity
import com.video.cotton.ui.LoginActivity
import com.video.cotton.ui.LoginRegisterActivity
import com.video.cotton.ui.MainViewModel
import com.video.cotton.ui.bindParentCode
import com.video.cotton.ui.NoticeActivity
import com.video.cotton.ui.PersonActivity
import com.video.cotton.ui.PlayActivity
import com.video.cotton.ui.RecordActivity
import com.video.cotton.ui.ShareActivity
import com.video.cotton.ui.WelfareActivity
import com.video.cotton.ui.comic.ComicRecordActivity
import com.video.cotton.ui.novel.NovelActivity
import com.video.cotton.utils.setupEmailBindingListener
import com.video.cotton.weight.AdTipPopup
import com.video.cotton.weight.AvatarPopup
import app.cotton.storage.LocalDataStore.videoBox
import com.drake.brv.utils.divider as applyDecoration
import com.drake.brv.utils.bindingAdapter
import recycler.createBindingAdapter
import recycler.setData
import recycler.setHoverGridLayout
import recycler.setHoverLinearLayout
import click.throttleClick as setOnSingleClickListener
import io.objectbox.kotlin.query
import intent.startActivity
import player.PlayerManager
import viewmodel.getActivityViewModel

class MineFragment :
    EngineLazyFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    /**
     * Built on first access, and the same instance serves the click handlers and the three
     * observers in initView.
     */
    val mainViewModel by lazy {
        getActivityViewModel(MainViewModel::class.java)
    }
    /**
     * Backs recyclerCommon, and its order fixes the branch numbers in the grid's click handler;
     * the redTip observer finds the message item by its title.
     */
    val gridItems = ArrayList<UserGirdBean>()
    /**
     * Shown while a reward video loads, and dismissed only inside the loadRewardVideo callback.
     */
    val progressBar by lazy {
        BubbleDialog(requireActivity(), "加载中...", 4)
    }
    /**
     * Created on first need, either by the grid's message-request branch or by onResume, always
     * from lazyActivityRef; both places reuse an existing instance.
     */
    var rewardAd:AdLoader?=null;
    override fun onDestroy() {
        rewardAd?.apply {
            release()
        }
        // After the release, setting the field to null makes the elvis checks in the grid handler
        // and in onResume build a fresh loader if either runs again.
        rewardAd=null
        super.onDestroy()
    }
    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.apply {
            llMore.setOnDebouncedClickListener {
                startActivity<RecordActivity>()
            }

            ivSetting.setOnDebouncedClickListener {
                startActivity<AboutActivity>()
            }

            ivHeader.setOnDebouncedClickListener {
                // When signed in, the avatar popup's callback loads the chosen url into ivHeader
                // through Glide.
                if (Api.instance.token2.isNotEmpty()){
                    XPopup.Builder(requireActivity())
                        .asCustom(AvatarPopup(requireActivity(),){url->
                            Glide.with(requireActivity()).load(url).into(ivHeader)
                        }).show()
                }else{
                    startActivity<LoginActivity>()
                }

            }
            recyclerRecord.apply {
                setHoverLinearLayout(14)
                applyDecoration {
                    f(10)
                }
                createBindingAdapter { bindingAdapter, recyclerView ->
                    bindingAdapter.addType<DBVideoData>(R.layout.record_user_item)
                    // Stops and releases the shared player before PlayActivity is opened with the
                    // clicked record's videoId and title.
                    bindingAdapter.onClick(R.id.user_record_item) {
                        d<DBVideoData>().apply {
                            PlayerManager.getInstance().apply {
                                stop()
                                release()
                            }
                            BaseVideoView.pauseOnPlay = false
                            startActivity<PlayActivity>(
                                "videoId" to videoId,
                                "title" to title
                            )
                        }
                    }
                }
            }

            // An empty name falls back to "积分", giving "我的积分".
            // The "登录/注册" label opens the register page for a signed-out user.
            tvLogin.setOnDebouncedClickListener {
                // For a signed-in user this tap does nothing.
                if (Api.instance.token2.isEmpty()) startActivity<LoginRegisterActivity>()
            }

            tvPoints.text="我的" + Api.instance.watchVideoData2.name.ifEmpty { "积分" }
            tvPoints.setOnDebouncedClickListener {
                startActivity<WelfareActivity>()
            }

            tvPerson.setOnDebouncedClickListener {
                if (Api.instance.token2.isNotEmpty()){
                    startActivity<PersonActivity>()
                }else{
                    startActivity<LoginActivity>()
                }
            }

            tvInvite.setOnDebouncedClickListener {
                if (Api.instance.token2.isNotEmpty()){
                    startActivity<InviteListActivity>()
                }else{
                    startActivity<LoginActivity>()
                }
            }

            // Insertion order equals the grid position. For example, "留言求片" is index 4 and takes
            // the ad branch. Inserting an item here shifts every later branch.
            gridItems.add(UserGirdBean(R.mipmap.iv_user_collect, "我的收藏"))
            gridItems.add(UserGirdBean(R.mipmap.iv_user_down, "我的下载"))
            gridItems.add(UserGirdBean(R.mipmap.iv_user_manhua, "漫画记录"))
            gridItems.add(UserGirdBean(R.mipmap.iv_user_novel, "小说记录"))
            gridItems.add(UserGirdBean(R.mipmap.iv_user_feedback, "留言求片"))
            gridItems.add(UserGirdBean(R.mipmap.iv_yqm, "我的留言"))
            gridItems.add(UserGirdBean(R.mipmap.ic_mine_notice, "消息公告"))
            gridItems.add(UserGirdBean(R.mipmap.iv_user_share, "分享奖励"))

            recyclerCommon.apply {
                setHoverGridLayout(4)
                applyDecoration {
                    f(20)
                    d = DividerOrientation.GRID
                }
                createBindingAdapter { bindingAdapter, recyclerView ->
                    bindingAdapter.addType<UserGirdBean>(R.layout.user_gird_item)
                    bindingAdapter.onClick(R.id.user_item){
                        // The branch numbers 0 to 7 line up one-for-one with the eight gridItems
                        // added above.
                        when(c()){
                            0-> startActivity<CollectActivity>()
                            1-> startActivity<DownListActivity>()
                            2-> startActivity<ComicRecordActivity>()
                            3-> startActivity<NovelActivity>()
                            4->{
                                // When EasyAd.a.b() is true, AdTipPopup is shown first. Confirming
                                // it shows progressBar, loads a reward video, and opens
                                // FeedBackActivity with typePos 1 only in the load callback.
                                // Otherwise the same screen opens at once with the same extra.
                                if (EasyAd.a.b()){
                                    val popup=AdTipPopup(this@MineFragment.requireContext(),4){
                                        progressBar.show()
                                        rewardAd?:kotlin.run { rewardAd= AdLoader(lazyActivityRef) }
                                        rewardAd?.loadRewardVideo(Api.instance.reward2) {
                                            progressBar.dismiss()
                                            startActivity<FeedBackActivity>("typePos" to 1)
                                        }
                                    }
                                    XPopup.Builder(this@MineFragment.requireContext())
                                        .asCustom(popup)
                                        .show()
                                }else{
                                    startActivity<FeedBackActivity>("typePos" to 1)
                                }
                            }
                            5->{
                                if (Api.instance.token2.isNotEmpty()){
                                    // Clears read on the tapped item and redraws just that cell
                                    // before opening LiuYanActivity; the redTip observer below can
                                    // set the flag again.
                                    val model=(d<UserGirdBean>() as UserGirdBean)
                                    model.read = false
                                    bindingAdapter.notifyItemChanged(this.c())
                                    startActivity<LiuYanActivity>()
                                }else{
                                    startActivity<LoginActivity>()
                                }
                            }
                            6-> startActivity<NoticeActivity>()
                            7-> startActivity<ShareActivity>()
                        }
                    }
                }.u(gridItems)
            }


            // A signed-in user sees the invite-code dialog only while bindCode.value is not true,
            // so both null and false show it.
            llLogin.setOnSingleClickListener {
                if (Api.instance.token2.isNotEmpty()) {
                    if (mainViewModel.bindCode.value != true) {
                        MaterialDialog(requireActivity()).title(null, "绑定邀请码").show {
                            // allowEmpty = false keeps the confirm action disabled until text is
                            // entered. The dialog closes right after bindParentCode is called,
                            // without waiting for its result.
                            input(
                                prefill = "",
                                allowEmpty = false,
                                hint = "请输入邀请码",
                                inputType = InputType.TYPE_CLASS_TEXT
                            ) { dialog, text ->
                                mainViewModel.bindParentCode(text.toString())
                                dialog.dismiss()
                            }
                        }
                    }
                } else {
                    startActivity<LoginActivity>()
                }
            }

            tvBind.setOnSingleClickListener {
                if (Api.instance.token2.isNotEmpty()) {
                    // Opens ShareActivity only when open_qrcode equals 1; while shareConfig has no
                    // value the tap does nothing.
                    if (mainViewModel.shareConfig.value?.open_qrcode == 1) {
                        startActivity<ShareActivity>()
                    }
                } else {
                    startActivity<LoginActivity>()
                }
            }

            llShare.setOnSingleClickListener {
                if (Api.instance.token2.isNotEmpty()) {
                    startActivity<InviteListActivity>()
                } else {
                    startActivity<LoginActivity>()
                }
            }
        }

        // The fragment's view is the lifecycle owner here, so this callback follows the view's
        // lifecycle rather than the activity's.
        mainViewModel.shareConfig.observe(viewLifecycleOwner) { item ->
            binding.tvBind.visibility = if (item.compulsory_share_switch > 0) View.VISIBLE else View.GONE
            // Example: a user_share_count of 2 against a compulsory_share_count of 3 gives
            // "绑定邀请码", and 3 against 3 gives "已绑定". The label is visible only when
            // compulsory_share_switch is above 0.
            binding.tvBind.text =
                if (item.user_share_count < item.compulsory_share_count) "绑定邀请码" else "已绑定"
        }

        // Only a true value changes the label; false leaves whatever the shareConfig observer last
        // set.
        mainViewModel.bindCode.observe(viewLifecycleOwner) { item ->
            if (item) {
                binding.tvBind.text = "已绑定"
            }
        }
        // Registered with the fragment itself as owner. The match is by title, so the string must
        // equal the one added to gridItems.
        mainViewModel.redTip.observe(this) { value ->
                gridItems.forEachIndexed { index,item->
                    if (item.title=="我的留言"){
                        item.read = value
                        binding.recyclerCommon.bindingAdapter.notifyItemChanged(index)
                    }
                }
        }


    }


    override fun onResume() {
        super.onResume()
        binding.run {
            setStatusBarView(stateView, true)
            Api.instance.userinfo2.apply {
                // Here the signed-in test is userinfo2.token, not token2. A signed-in user gets
                // the headimg avatar and the nickname as the label.
                tvLogin.text = if (token.isNotEmpty()) {
                    Glide.with(requireActivity()).load(headimg).into(ivHeader)
                    nickname
                } else {
                    // Signing out clears the red tip through postValue, so the observer receives
                    // false asynchronously. The avatar then falls back to app_logo.
                    mainViewModel.redTip.postValue(false)
                    ivHeader.setImageResource(R.mipmap.app_logo)
                    "登录/注册"
                }
            }

            // Picks records with isRecord set, newest createTime first, capped at six by take(6).
            // Fewer matches show fewer rows. The query runs on every resume, so returning from
            // PlayActivity shows the new entry.
            val list = videoBox().query {
                equal(DBVideoData_.isRecord,true)
                orderDesc(DBVideoData_.createTime)
            }.find().take(6)

            recyclerRecord.setData(list)

            // load the native ad only once, while its container is still empty
            if (frAdContent.childCount <= 0) {

                // The native ad loads only while frAdContent is empty; once its view is attached,
                // later resumes skip this block. It uses the same loader as the reward video.
                rewardAd?:kotlin.run { rewardAd= AdLoader(lazyActivityRef) }
                rewardAd?.apply {
                    loadNativeExpress(Api.instance.native2, frAdContent, null)
                }
            }

        }
    }

    override fun onLazyLoad() {
        // The only work done on lazy load; the view setup stays in initView and onResume.
        setupEmailBindingListener()
    }
}
