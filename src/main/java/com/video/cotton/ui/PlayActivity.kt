/*
 * Hosts the video player screen: it builds a StandardVideoController with its control components,
 * attaches it to the layout's video view, and adds a details fragment and a comment fragment for
 * the video id from the intent. LiveData from DetailsViewModel (details, episode changes, play
 * URLs, video switches) and SendDanMuViewModel (danmaku file path, single danmaku) drive the
 * player through observers registered in initData. In the other direction, the state-change
 * listener and the controller listener call back into those view models. Several actions are gated
 * behind a rewarded ad, and loadRewardVideo's integer argument picks what runs after the ad
 * succeeds. On pause the play position is saved as a record, and onDestroy releases cast, danmaku,
 * proxy, fragments, observers and the ad loader.
 */
package com.video.cotton.ui

import app.util3.ResponseConverter
import app.ads.AdLoader
import android.app.Activity
import androidx.lifecycle.setViewTreeLifecycleOwner
import extras.withArguments
import app.ui.listeners.PlayerCallbackRef
import callback.SendDmPopupCallback
import app.ui.listeners.PlayNovelClickListener as ShareClickAction
import click.singleClick
import com.core.video.bean.SniffBean
import com.core.video.cache.LocalProxyManager
import com.core.video.help.PlayerInitializer
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videocontroller.component.CastView
import com.core.video.videocontroller.component.CompleteView
import com.core.video.videocontroller.component.DanmuView
import com.core.video.videocontroller.component.ErrorView
import com.core.video.videocontroller.component.GestureView
import com.core.video.videocontroller.component.TitleView
import com.core.video.videocontroller.component.VodControlView
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.interval.Interval
import com.drake.interval.IntervalStatus
import com.drake.logcat.LogCat
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.span.ColorSpan
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.quaterex.EasyAd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.video.cotton.R
import com.video.cotton.base.BaseAndroidOPiPActivity
import com.video.cotton.bean.EmptyBean
import com.video.cotton.databinding.ActivityPlayBinding
import com.video.cotton.fragment.CommentFragment
import com.video.cotton.fragment.DetailsFragment
import com.video.cotton.model.Api
import com.video.cotton.utils.checkEmailBinding
import com.video.cotton.weight.AdControlView
import com.video.cotton.weight.AdTipPopup
import com.video.cotton.weight.SendDmPopup
import com.video.cotton.weight.SourcePopup
import com.video.cotton.weight.SourceTipPopup
import com.video.cotton.bean.PutRecord
import com.video.cotton.bean.Empty2Bean
import com.google.gson.Gson
import com.drake.net.utils.scope
import vodcontrol.ControlEventListener as VodControlListener
import app.cotton.storage.LocalDataStore
import delegate.lazyField
import dlna.CastServiceManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import popup.ConfirmAction
import res.colorOf
import text.M3U8LineParser.appendSpan as addSpan
import danmu.ShortCache as WatchCountStore
import vm.viewModelOf
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty

class PlayActivity : BaseAndroidOPiPActivity<ActivityPlayBinding>() {
    private val sourceChangeDialog: BubbleDialog by lazy { BubbleDialog(hostActivity, "正则切换播放源") }
    private val mainViewModel: MainViewModel by lazy { viewModelOf(this, MainViewModel::class.java) }
    private val detailsModel: DetailsViewModel by lazy { viewModelOf(this, DetailsViewModel::class.java) }
    private val danMuViewModel: SendDanMuViewModel by lazy { viewModelOf(this, SendDanMuViewModel::class.java) }
    /**
     * The lambda reads the intent extra whose key is the property name ("videoId") and falls back
     * to an empty string when the extra is missing or not a String; the changeVideo observer later
     * reassigns this var.
     */
    private var videoId: String by lazyField { host: Activity?, property: KProperty<*> ->
        host?.intent?.getSerializableExtra(property.name) as? String ?: ""
    }
    private val title: String by lazyField { host: Activity?, property: KProperty<*> ->
        host?.intent?.getSerializableExtra(property.name) as? String ?: ""
    }
    /**
     * Falls back to -1 when the extra is absent or not an Int; the value is only forwarded to
     * DetailsFragment as "seriesPos".
     */
    private val seriesPos: Int by lazyField { host: Activity?, property: KProperty<*> ->
        host?.intent?.getSerializableExtra(property.name) as? Int ?: -1
    }
    private val detailsFragment:DetailsFragment by lazy { DetailsFragment() }
    /**
     * Holds the last bean delivered by playUrl; the error branch of the state listener checks
     * whether its url starts with "http" to choose between the downloaded-file path and the
     * source-switch path.
     */
    private var sniffBean: SniffBean = SniffBean()
    private val adControlView: AdControlView by lazy {
        AdControlView(hostActivity)
    }
    private var isLive = false
    private var isAdvertOn = false
    /**
     * Updated from each detailsData value; the short-video branch of the state listener counts and
     * gates episodes only while this is true.
     */
    private var isShort = false
    /**
     * While true, the changeData and playUrl observers leave the current playback alone; playUrl
     * sets it back to false after every delivery, so one true value suppresses a single play-URL
     * change.
     */
    private var skipPlay = false
    /**
     * Both values come from the startPlay callback in the playUrl observer; openTp either allows
     * casting or shows castScreenInfo in a confirm popup.
     */
    private var canCastScreen = false
    private var castScreenInfo = ""
    private var rewardLoader: AdLoader? = null
    /**
     * Created on the first play-state 3 of a logged-in user and then reused, so watch time keeps
     * accumulating across episodes of this screen.
     */
    private var countDownInterval: Interval? = null
    var hasPlayed = false
    private val progressBar: BubbleDialog by lazy { BubbleDialog(this, "加载中...") }
    val cuiDialog:BubbleDialog by lazy { BubbleDialog(this, "催更中...") }
    lateinit var controller: StandardVideoController
    /**
     * Outside touches and the back key cannot close this popup, so the user must answer it; the
     * state listener passes 0 after a failed downloaded file and 1 after a failed network stream.
     */
    private fun showSourceTip(pos: Int) {
        val popupInfo = PopupInfo().apply {
            dismissOnTouchOutside = false
            dismissOnBackPressed = false
        }
        SourceTipPopup(hostActivity,detailsModel,pos).apply {
            this.popupInfo = popupInfo
        }.show()
    }

    private fun showSendDanmuPopup(toWx:Boolean) {
        // Example: videoId "123" with seriesIndex 2 gives "123-2", the same key format the
        // changeData observer uses to load danmaku.
        val playerId = videoId+"-"+detailsModel.videoData.seriesIndex
        // This is the current playback position, not the length; the popup opens only when it is
        // above zero, so before the first frame the user gets a toast instead.
        val duration = (binding.videoView.currentPosition.toDouble())
        if(binding.videoView.currentPlayState!=4){
            hasPlayed = true
        }
        if(duration>0){
            val builder = if(toWx) {
                XPopup.Builder(hostActivity).apply {
                    hasStatusBar(false)
                    hasNavigationBar(false)
                }
            }else{
                XPopup.Builder(hostActivity)
            }
            // toWx true (the fullscreen controller button and the reward path) also hides the
            // status and navigation bars; sendDanmuData passes false.
            builder.popupInfo.hasShadowBg = false
            builder.popupInfo.xPopupCallback = SendDmPopupCallback(this)
            SendDmPopup(hostActivity, playerId, duration,danMuViewModel ).apply {
                this.popupInfo = builder.popupInfo
            }.show()
        }else{
            toast("视频未播放")
        }

    }

    /**
     * The first callback is empty. The Boolean callback dismisses the progress dialog and acts
     * only on true, with 0 urging an update, 1 clearing counts and skipping the ad, 2 resuming
     * playback, 3 opening casting and 4 opening the danmaku popup. The two trailing callbacks only
     * dismiss the dialog.
     */
    private fun loadRewardVideo(ad:Int) {
        progressBar.show()
        detailsModel.run {
            // The loader is created once and reused; onDestroy releases it and sets it to null.
            if(rewardLoader==null){
                rewardLoader = AdLoader(getActivityWeakReference())
            }
            val failed = { progressBar.dismiss() }
            rewardLoader?.loadRewardAd(Api.reward, {}, {
                progressBar.dismiss()
                if(it){
                    when(ad){
                        0->{
                            //催更
                            Api.recordCgTime()
                            cuiDialog.run {
                                show()
                                b("催更中...")
                                // The feedback text joins title, episode name and current player
                                // name, for example "Show-Ep 3_PlayerA_催更新". It is posted with
                                // gbook_type "t0", the server's msg is shown for one second, and
                                // finally dismisses the dialog also when the request fails or the
                                // scope is cancelled.
                                this@PlayActivity.scopeNetLife {
                                    val msg = videoData.title+"-"+videoData.seriesName+"_${detail.curPlayer.name}_催更新"
                                    val bean = Post<EmptyBean>(Api.getAddFeedbackUrl()) {
                                        param("gbook_content", msg)
                                        param("gbook_type", "t0")
                                    }.await()
                                    cuiDialog.b(bean.msg)
                                    delay(1000)
                                    cuiDialog.dismiss()
                                }.finally {
                                    cuiDialog.dismiss()
                                }
                            }
                        }
                        1->{
                            //跳过视频广告
                            WatchCountStore.mmkv.clear()
                            binding.videoView.skipAd()
                        }
                        2->{
                            binding.videoView.run {
                                setLookAd(true)
                                start()
                            }
                        }
                        3->{
                            // This sets tpTime once the ad has been earned; openTp compares it by
                            // day, so later cast requests on the same day skip the ad prompt.
                            controller.castView?.showCast()
                            Api.tpTime = System.currentTimeMillis()
                        }
                        4->{
                            showSendDanmuPopup(true)
                            // tpTime and dmTime record when a reward was earned; the cast check in
                            // openTp compares tpTime by day.
                            Api.dmTime = System.currentTimeMillis()
                        }
                    }
                }
            }, failed, failed)
        }
    }
    override fun initData() {
        checkEmailBinding(this)
        singleClick(binding.tvShare, ShareClickAction(this, 0))
        // Example: user_share_count 2 and compulsory_share_count 5 shows the "您需要推广 5人" text and
        // the progress "解锁进度:2/5". Once the count reaches the requirement, only tvCount changes,
        // to the unlocked message.
        mainViewModel.shareConfig.observe(hostActivity) {
            if(it.user_share_count<it.compulsory_share_count){
                binding.tvContent.text = addSpan(addSpan("您需要推广",
                    "${it.compulsory_share_count}人",ColorSpan(colorOf(R.color.theme))),"来永久解锁全部内容(需对方填写邀请码)")
            }
            binding.tvCount.text = if(it.user_share_count<it.compulsory_share_count){
                addSpan("解锁进度:",
                    "${it.user_share_count}/${it.compulsory_share_count}",ColorSpan(colorOf(R.color.theme)))
            }else{
                "已永久解锁解锁,请重新进入!"
            }
        }
        detailsModel.run {
            // The pre-roll ad plays only when advert_switch is exactly "on" and detail.type_id_1
            // is 1; live mode switches the VOD control bar before the short flag is passed to both
            // player and controller.
            detailsData.observe(hostActivity) {
                isShort = it.isShort
                isLive = it.isLive
                if(isLive){
                    controller.vodControlView?.setLiveMode()
                }
                binding.videoView.setShort(isShort)
                isAdvertOn = it.advert_switch =="on"
                binding.videoView.setPlayAd(isAdvertOn&&detail.type_id_1==1)
                controller.setIsShort(it.isShort)
            }
            // Value 2 also calls onPlayEnd after stopping, and for value 2 danmaku are not loaded.
            // Any other value on non-live content loads danmaku for "videoId-seriesIndex". The
            // title is always reset to "title-seriesName".
            changeData.observe(hostActivity) {
                if(!skipPlay){
                    binding.videoView.stopPlay()
                    if(it==2){
                        binding.videoView.onPlayEnd()
                    }
                }
                val videoBean = videoData
                if(it!=2&&!isLive){
                    this@PlayActivity.scopeNetLife { loadDanMu("${videoBean.videoId}-${videoBean.seriesIndex}", danMuViewModel) }
                }
                controller.setTitle(videoBean.title+"-"+videoBean.seriesName)
            }
            // Each new URL stops the current stream. Playback restarts from the saved playTime
            // unless an ad is playing, in which case the bean is only kept in sniffBean.
            playUrl.observe(hostActivity) { bean->
                sniffBean = bean
                if(!skipPlay){
                    binding.videoView.run {
                        stopPlay()
                        if(!isAdPlaying){
                            startPlay(bean,detailsModel.videoData.playTime,detailsModel.videoData.seriesIndex,this@PlayActivity.isLive) {
                                // Casting defaults to allowed. For http URLs a non-null current
                                // parse replaces both the flag and its message, so local files and
                                // streams with no parse stay castable.
                                var castScreen = true
                                // 检查 URL 是否以 "http" 开头
                                if (bean.url.startsWith("http")) {
                                    // 采用当前解析的投屏配置
                                    detailsModel.detail.curParse?.apply {
                                        this@PlayActivity.castScreenInfo = cast_screen_info
                                        castScreen = cast_screen
                                    }
                                }
                                // 更新控制器的相关状态
                                this@PlayActivity.canCastScreen = castScreen
                                this@PlayActivity.controller.castView?.setCastInfo(bean.url,detailsModel.videoData.title)
                            }
                        }
                    }
                }
                skipPlay = false
            }
            // Only videoId is reassigned; title and seriesPos keep their intent values.
            // DetailsFragment reloads for the new id after the stream is stopped.
            changeVideo.observe(hostActivity) {
                binding.videoView.stopPlay()
                this@PlayActivity.videoId = it.toString()
                detailsFragment.setDetails(it.toString())
            }
        }
        danMuViewModel.run {
            // Any earlier DanmuView is removed before a new one is added, so at most one is
            // attached. The soft reference is created once and cleared in onDestroy; if it has
            // been collected, no danmaku view is added for this path.
            danMuPath.observe(hostActivity) { path ->
                val activity = hostActivity
                controller.run {
                    danmuView?.let { old ->
                        removeControlComponent(old)
                        danmuView = null
                    }
                    if (activityRef == null) {
                        activityRef = SoftReference(activity)
                    }
                    activityRef?.get()?.let { context ->
                        val danmu = DanmuView(context)
                        danmuView = danmu
                        addControlComponent(danmu)
                        danmu.loadDanmakuFile(path)
                    }
                }
            }
            // Drops the danmaku silently when no DanmuView is attached yet.
            danmuData.observe(hostActivity) {
                controller.danmuView?.sendDanmu(it)
            }
        }
        detailsModel.showDanMu.observe(hostActivity) {
            controller.setShowDmContent(it)
        }
        // When Api.isDmPlayableToday() is true, a reward-ad tip comes first and reward case 4
        // opens the popup and stamps dmTime. Otherwise the popup opens directly with toWx false.
        detailsModel.sendDanMu.observe(hostActivity) {
            if(Api.isDmPlayableToday()){
                AdTipPopup(hostActivity,6){
                    loadRewardVideo(4)
                }.apply {
                    popupInfo = PopupInfo()
                }.show()
            }else{
                showSendDanmuPopup(false)
            }

        }
    }

    override fun initView() {
        setStatusBarView(binding.status,false)
        // PlayerInitializer.Play is shared player state, so each new screen overwrites its video
        // id and resets speed to 1.0.
        PlayerInitializer.Play.videoId = videoId
        PlayerInitializer.Play.speed = 1.0f
        controller = StandardVideoController(this)
        controller.setViewTreeLifecycleOwner(hostActivity)
        // adControlView is added before the other components; onPauseClick later asks it to show
        // an ad.
        controller.addControlComponent(adControlView)
        controller.run {
            // pauseOnPlay is static, so each new player resets it; onShowAd checks it.
            BaseVideoView.pauseOnPlay = false
            val completeView = CompleteView(context)
            val error = ErrorView(context)
            // Components that other code reaches later (errorView, titleView, castView,
            // vodControlView) are kept in controller fields; CompleteView and GestureView are only
            // added.
            errorView = error
            val titleBar = TitleView(context)
            titleView = titleBar
            val cast = CastView(context)
            castView = cast
            addControlComponent(cast, completeView, error, titleBar)
            val vodControl = VodControlView(context)
            vodControlView = vodControl
            vodControl.setInterBarrageController(this)
            addControlComponent(vodControl)
            val gestureView = GestureView(context)
            addControlComponent(gestureView)
            isGestureEnabled = true
        }
        //监听屏幕旋转
        controller.setEnableOrientation(PlayerInitializer.Play.isAutoRotate())
        initVideoView(binding.videoView, controller)

        // The view model keeps only a weak reference, so it does not keep the controller, and
        // through it this activity, reachable after the screen is gone.
        detailsModel.videoControllerRef = controller.run {
            WeakReference(this)
        }
        // Captured by the listener below: an episode is counted at most once, only when its index
        // exceeds every index counted before, and isShownToday is cleared again on state 0.
        var maxIndex = -1
        var isShownToday = false
        binding.videoView.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // Two separate switches run for every state change: this one drives the watch-time
                // countdown and the "watchVideo" event, and the second handles errors and
                // short-video gating.
                when (playState) {
                    -1, 0, 4, 9 -> {
                        countDownInterval?.g()
                        LiveEventBus.get<String>("watchVideo").post("")
                    }
                    3 -> {
                        if(Api.userId>0){
                            val interval = countDownInterval
                            if(interval==null){
                                // Example: totalTime 600 and currentTime 200 give a 400-second
                                // countdown. A non-positive remainder only resets currentTime to 0
                                // and starts no timer, so the next state 3 begins a full period.
                                val minute = Api.watchVideoData.totalTime-Api.watchVideoData.currentTime
                                if(minute<=0L){
                                    Api.watchVideoData.currentTime = 0L
                                }else{
                                    countDownInterval = Interval(minute,0L,TimeUnit.SECONDS).subscribe { lv ->
                                        val watchItem = Api.watchVideoData
                                        // Each tick stores videoId, time plus one, the tick value
                                        // lv and watchTime plus one in a new copy, then refreshes
                                        // the controller's progress text with totalPoint, lv and
                                        // totalTime.
                                        Api.watchVideoData = watchItem.copy(
                                            videoId,
                                            watchItem.time+1,
                                            lv,
                                            watchTime = watchItem.watchTime+1
                                        )
                                        LogCat.c("倒计时：$lv == 观看时间:${Api.watchVideoData.time},当天看的总时间：${Api.watchVideoData.watchTime}")
                                        controller.updateProgressText( Api.watchVideoData.totalPoint, lv,Api.watchVideoData.totalTime)
                                    }.finish { //倒计时完成
                                        LogCat.c("重新开始计时")
                                        val watchItem = Api.watchVideoData
                                        // Example: point 10 and totalPoint 30 give 40. currentTime
                                        // returns to 0 and the same Interval object is set to
                                        // totalTime and started again, so points accrue once per
                                        // full period.
                                        val totalPoint = watchItem.point+watchItem.totalPoint
                                        // 重置当前计时
                                        val watchHistory = watchItem.copy(
                                            currentTime = 0L,
                                            totalPoint = totalPoint
                                        )
                                        Api.watchVideoData = watchHistory
                                        LogCat.c("积分增加了当前积分：$totalPoint,重置当前时间")
                                        controller.updateProgressText( totalPoint, 0L,Api.watchVideoData.totalTime)
                                        countDownInterval?.a = Api.watchVideoData.totalTime
                                        countDownInterval?.let { current ->
                                            // 停止后重新开始
                                            if (current.m != IntervalStatus.STATE_IDLE) {
                                                current.j?.cancel()
                                                current.m = IntervalStatus.STATE_IDLE
                                                current.g.forEach { it(current, current.l) }
                                            }
                                        }
                                        countDownInterval?.o()
                                    }
                                    countDownInterval?.o()
                                }

                            }else{
                                // An existing interval is touched only when its status is
                                // STATE_PAUSE; it is marked STATE_ACTIVE before d is called, and
                                // in any other status nothing happens.
                                if(interval.m == IntervalStatus.STATE_PAUSE){
                                    interval.m = IntervalStatus.STATE_ACTIVE
                                    //继续暂停中的倒计时
                                    interval.d(interval.i)
                                }
                            }
                        }
                    }
                }
                when (playState) {
                    -1->{
                        // State -1 on a non-http URL marks the matching downloaded episode with an
                        // empty localUrl and downState 5, then switches source like a stream
                        // failure, but with changeSource(0, 0) or showSourceTip(0).
                        val videoBean = detailsModel.detail
                        when{
                            !sniffBean.url.startsWith("http")->{
                                val video = LocalDataStore.findDownVideo(videoBean.id.toString(),videoBean.seriesIndex)
                                if(video!=null){
                                    video.localUrl = ""
                                    video.downState = 5
                                    LocalDataStore.saveDownVideo(video)
                                }
                                // 播放下载错误结束,需要切回其他源再次播放
                                if(videoBean.hasSource){
                                    // Asking wins over automatic switching, and only switchType()
                                    // 1 switches without asking; any other value leaves the failed
                                    // stream as it is.
                                    if(PlayerInitializer.Play.isAskSwitch()){
                                        showSourceTip(0)
                                    }else if(PlayerInitializer.Play.switchType()==1){
                                        detailsModel.changeSource(0,0)
                                    }

                                }
                            }
                            videoBean.hasSource ->{
                                if(PlayerInitializer.Play.isAskSwitch()){
                                    showSourceTip(1)
                                }else if(PlayerInitializer.Play.switchType()==1){
                                    detailsModel.changeSource(-1,-1)
                                }

                            }
                            else->{
                                // With no other source to try, only the indices go back to 0, so
                                // the next load starts from the first source and parse.
                                videoBean.sourceIndex = 0
                                videoBean.parseIndex = 0
                                LogCat.c("重置源")
                            }
                        }
                    }
                    0 -> isShownToday = false
                    3 -> {
                        // Counting needs EasyAd.a.b() to return true, but the over-five check runs
                        // on every state 3 of a short video. Example: the sixth counted episode
                        // raises the count to 6, pauses and offers reward case 1.
                        if (isShort) {
                            val currentIndex = detailsModel.videoData.seriesIndex
                            if (currentIndex > maxIndex && !isShownToday) {
                                if (EasyAd.a.b()) {
                                    maxIndex = currentIndex
                                    isShownToday = true
                                    val key = videoId
                                    val currentCount =
                                        WatchCountStore.mmkv.decodeInt(key, 0)

                                    WatchCountStore.mmkv.putInt(key, currentCount + 1)
                                }
                            }
                            val key = videoId
                            val currentCount = WatchCountStore.mmkv.decodeInt(key, 0)

                            if (currentCount > 5) {
                                binding.videoView.pause()
                                // 创建并显示定制弹窗
                                AdTipPopup(hostActivity, 3) {
                                    loadRewardVideo(1)
                                }.apply {
                                    popupInfo = PopupInfo()
                                }.show()
                            }
                        }
                    }
                }
            }
        })



        // 设置控制器监听器
        controller.setVodControlListener(PlayerCallbackRef(object : VodControlListener {
            // Saved position changes only while playing, and only when it differs from the stored
            // one by more than 3 s or nothing is stored. Example: stored 8,500 and position 10,000
            // differ by 1,500, so nothing changes.
            override fun onProgressChanged(duration: Int, position: Int) {
                if (!binding.videoView.isPlaying) {
                    return
                }
                val videoBean = detailsModel.videoData

                videoBean.run {
                    val abs = Math.abs(position.toLong() - videoBean.playTime)
                    if (position > 0) {
                        if (abs > 3000 || videoBean.playTime == 0L) {
                            // 距结尾不足5秒时记为0
                            playTime = if (duration - position < 5000) 0 else position.toLong()
                            this.duration = duration.toLong()
                        }
                    }
                }
            }

            override fun onLookAd() {
                loadRewardVideo(2)
            }

            override fun openTp() {
                if (canCastScreen) {
                    val isNewDay = Api.isNotToday(Date(Api.tpTime))
                    // 弹窗显示条件
                    if (MainViewModel.isCastAd && Api.isNotToday(Date(Api.mgTime)) && isNewDay) {
                        AdTipPopup(hostActivity, 5) {
                            loadRewardVideo(3)
                        }.apply {
                            popupInfo = PopupInfo()
                        }.show()
                    }

                    // 无广告显示条件
                    else {
                        controller.castView?.showCast()
                    }
                }

                // 不可投屏时提示
                else {
                    // When casting is not allowed, a confirm popup shows the message from the
                    // current parse and ConfirmAction.
                    val info = PopupInfo()
                    ConfirmPopupView(hostActivity).apply {
                        g = "提示"
                        h = castScreenInfo
                        i = null
                        j = null
                        k = null
                        a = null
                        b = ConfirmAction
                        o = false
                        popupInfo = info
                    }.show()
                }
            }

            override fun onRetry() {
                // Retry reloads the same source and parse indices that are stored on the detail.
                val bean = detailsModel.detail
                detailsModel.changeSource(bean.sourceIndex,bean.parseIndex)
            }

            override fun onDanmakuSwitch(open: Boolean) {
                // The choice is stored in PlayerInitializer and posted to showDanMu2, then applied
                // to the attached DanmuView, if there is one, by setting h and calling
                // showDanmakus or hideDanmakus on its c.
                PlayerInitializer.Play.danmuOpen = open
                detailsModel.showDanMu2.postValue(open)
                controller.danmuView?.run {
                    h = open
                    if (open) c?.showDanmakus() else c?.hideDanmakus()
                }
            }

            override fun onPauseClick() {
                // The pause ad shows only when MainViewModel.isShowAd is set and the static
                // pauseOnPlay flag, reset to false in initView, is still false.
                if(!BaseVideoView.pauseOnPlay&&MainViewModel.isShowAd){
                    adControlView.showAd()
                }

            }
            override fun onPlayNext() {
                // The current stream is stopped only when playNextSeries reports true.
                detailsModel.playNextSeries { b->
                    if(b) binding.videoView.stopPlay()
                }
            }
            override fun onRefresh() {
            }

            override fun onPip() {
                this@PlayActivity.enterPipMode()
            }

            override fun onChangeSource() {
                SourcePopup(hostActivity,detailsModel).apply {
                    popupInfo = PopupInfo().apply { hasShadowBg = false }
                }.show()
            }

            override fun onDanmakuInput() {
                // Same gate as the sendDanMu observer, except that the direct path passes toWx
                // true, so the popup also hides the status and navigation bars.
                if(Api.isDmPlayableToday()){
                    AdTipPopup(hostActivity,6){
                        loadRewardVideo(4)
                    }.apply {
                        popupInfo = PopupInfo()
                    }.show()
                }else{
                    showSendDanmuPopup(true)
                }
            }

        }).get())
        //获取FragmentManager
        supportFragmentManager.beginTransaction().run {
            // Both fragments get the current videoId as arguments, and commitNow adds them
            // synchronously before the title is applied.
            withArguments(detailsFragment, "videoId" to videoId, "seriesPos" to seriesPos, "title" to title)
            add(R.id.fr_player, detailsFragment)
            // The video's comments (comment/list) show below its details.
            add(R.id.fr_comment, withArguments(CommentFragment(), "videoId" to videoId)).commitNow()
            // An empty intent title leaves the controller title unset until changeData supplies
            // "title-seriesName".
            if(title.isNotEmpty()){
                controller.setTitle(title)
            }
        }
    }

    override fun onDestroy() {
        // Components go first: the cast view is released, the DanmuView's y is called and the soft
        // activity reference is dropped, so a later danMuPath value finds no activity.
        controller.run {
            castView?.release()
            danmuView?.y()
            activityRef?.clear()
            activityRef = null
        }
        // 取消绑定DLNA服务
        CastServiceManager.unbind(this)
        LogCat.c("关闭代理")
        // 清理代理管理器
        LocalProxyManager.stopProxy()
        // 移除所有Fragment
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment != null && fragment.isAdded) {
                // commitNowAllowingStateLoss lets removal proceed even if the activity state has
                // already been saved at this point.
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
            }
        }
        // 清理ViewModel的观察者
        detailsModel.run {
            // Observers are removed from the view models, which can outlive this screen; the
            // controller listener and the reward loader are then dropped before super.onDestroy.
            detailsData.removeObservers(this@PlayActivity)
            changeData.removeObservers(this@PlayActivity)
            playUrl.removeObservers(this@PlayActivity)
        }
        danMuViewModel.run {
            danMuPath.removeObservers(this@PlayActivity)
            danmuData.removeObservers(this@PlayActivity)
        }
        controller.setVodControlListener(null)
        detailsModel.run {
            rewardLoader?.release()
            rewardLoader = null
        }
        super.onDestroy()
    }


    /**
     * A logged-in user's play record is uploaded and stored as synced (type 1); if the upload
     * fails it is stored locally as unsynced (type 0), for the next login to send.
     */
    private fun DetailsViewModel.saveVideoData() {
        val record = videoData
        // scope runs the upload in a coroutine; the catch block runs when Post or await throws, so
        // a failed upload still yields a local record.
        scope {
            // play_ratio carries the duration and play_time the saved position, both as strings;
            // one item is sent as a JSON array.
            val item = PutRecord.Item(
                create_time = record.createTime,
                play_ratio = record.duration.toString(),
                play_time = record.playTime.toString(),
                plot_index = record.seriesIndex,
                plot_name = record.seriesName,
                vod_id = record.videoId,
                vod_pic = record.pic,
                vod_name = record.title
            )
            Post<Empty2Bean>(Api.playlogBatchAddUrl) {
                json(Gson().toJson(listOf(item)))
                converter = ResponseConverter()
            }.await()
            record.type = 1
            // LocalDataStore returns the stored id, which replaces the record's id so later saves
            // refer to the same entry.
            record.id = LocalDataStore.saveVideoData(record, false)
        }.catch {
            record.type = 0
            record.id = LocalDataStore.saveVideoData(record, true)
        }
    }

    override fun onPause() {
        super.onPause()
        // 暂停
        binding.videoView.setPause(true)
        if(!this.isLive){
            detailsModel.run{
                videoData.isRecord = true
                videoData.createTime = System.currentTimeMillis()
                // A record is written only when playTime is above zero; positions within the last
                // 5 seconds were reset to 0 by onProgressChanged, so finished episodes leave no
                // record.
                if (videoData.playTime>0){
                    if(Api.userId>0){
                        saveVideoData()
                    }else{
                        // Logged-out users get only a local record of type 0, with no upload
                        // attempt.
                        videoData.type = 0
                        LogCat.c("直接保存本地播放记录：$videoData")
                        // 直接保存本地播放记录
                        videoData.id = LocalDataStore.saveVideoData(videoData,true)
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // 继续播放
        binding.videoView.setPause(false)
    }

    override fun onStart() {
        super.onStart()
        // 绑定DLNA服务
        CastServiceManager.bind(this@PlayActivity)
    }
}
