/*
 * Runs a rewards screen: a pull-to-refresh loads user info and welfare config in parallel, binds
 * them as a WelfareBean and writes watch-video settings into Api.watchVideoData. The bind button
 * plays a reward video, and each granted reward moves Api.watchVideoData.rewardNum on through
 * update(), which uploads an advertisement event first when the next count matches a reward tier.
 * Other clicks check Api.token and open the login screen when it is empty; otherwise they open
 * exchange, withdraw, sign-in or record screens. After a server change, updateUserInfo fetches the
 * user again and refreshBinding rebuilds the bound bean from Api.userinfo and Api.watchVideoData,
 * the shared state these paths write.
 */
package com.video.cotton.ui

import android.content.Intent
import app.ads.AdLoader
import com.core.engine.base.EngineActivity
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.ToastKt
import com.drake.tooltip.dialog.BubbleDialog
import com.quaterex.EasyAd
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PartData
import com.video.cotton.bean.PartDataItem
import com.video.cotton.bean.Userinfo
import com.video.cotton.bean.WelfareBean
import com.video.cotton.bean.WelfareData
import com.video.cotton.databinding.ActivityWelfaresBinding
import com.video.cotton.model.Api
import com.video.cotton.utils.checkEmailBinding
import com.video.cotton.weight.AdTipPopup
import com.video.cotton.weight.ExchangePopup
import com.video.cotton.weight.WithdrawPopup
import com.ybioqcn.nkg.R
import app.util3.ResponseConverter as GetConverter
import app.util3.ResponseConverter as PostConverter
import kotlinx.coroutines.CoroutineScope
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import click.throttleClick
import util.HashUtils
import titlebar.TitleBarListener

class WelfareActivity :EngineActivity<ActivityWelfaresBinding>(R.layout.activity_welfares){


    companion object{
        /**
         * Flag for loadRewardVideo: 0 sends a granted reward to update(), and any other value
         * stamps Api.oldWithdrawTime and opens the withdraw popup.
         */
        private const val DEFAULT_FLAG: Int = 0


        /**
         * Lets the companion's ad callback reach the private update() of the given instance.
         */
        fun updateAfterAd(welfareActivity: WelfareActivity) {
            welfareActivity.update()
        }

        /**
         * Shows progressBar, creates the AdLoader on the first call and reuses it after that.
         * Example: flag 1 with a granted reward stores the current epoch seconds in
         * Api.oldWithdrawTime and then opens the withdraw popup.
         */
        fun loadRewardVideo(welfareActivity: WelfareActivity, flag: Int) {
            welfareActivity.progressBar.show()
            if (welfareActivity.requestHelper==null){
                welfareActivity.requestHelper =  AdLoader(welfareActivity.activityReference)
            }
            welfareActivity.requestHelper?.loadRewardVideo(Api.getReward2()) {

                // The dialog is dismissed before the result is checked, so a false result only
                // closes it.
                welfareActivity.progressBar.dismiss()
                if (it) {
                    when(flag){
                        DEFAULT_FLAG->{
                            updateAfterAd(welfareActivity)
                        }
                        else -> {
                            // Stored in seconds to match the seconds arithmetic in the tvPoints
                            // click, which decides whether the next withdraw needs another video.
                            Api.oldWithdrawTime = System.currentTimeMillis() / 1000
                            showWithdraw(welfareActivity)
                        }
                    }
                }
            }
        }

        /**
         * Does nothing until mWelfare has been bound by loadData or refreshBinding. The popup gets
         * the bound balance and withdraw config, and its callback fetches user info again so the
         * shown balance updates.
         */
        fun showWithdraw(welfareActivity: WelfareActivity) {
            val toBind = welfareActivity.binding.mWelfare
            if (toBind != null) {
                val interviewNotesPopup = WithdrawPopup(
                    welfareActivity.currentAppCompatActivity, toBind.userinfo.balance_money,
                    toBind.welfareData.memberwithdraw, callback = {
                        welfareActivity.updateUserInfo()
                    })
                    .apply {
                        // The popup can't be closed by tapping outside it; it closes only through
                        // its own controls.
                        this.popupInfo = PopupOptions().apply {
                            this.dismissOnTouchOutside = false
                        }
                    }
                interviewNotesPopup.show()
            }
        }


    }

    private var requestHelper: AdLoader? = null

    private val progressBar: BubbleDialog by lazy {
        BubbleDialog(this, "加载中...")
    }



    /**
     * The single dialog returned by requestDialog, shared by update(), sign-in and updateUserInfo.
     */
    private val updateDialog:BubbleDialog by lazy {
        BubbleDialog(this,"获取中...")
    }

    /**
     * Stays empty until loadData runs. With no tiers, update() always takes the else branch.
     */
    private var rewards: List<WelfareData.Advertisement.Reward> = listOf()

    private val builderDialog: BubbleDialog by lazy {
        BubbleDialog(this.currentAppCompatActivity, "获取中...")
    }
    /**
     * Holds a default WelfareData until loadData replaces it. refreshBinding uses it for the
     * logged-out bean.
     */
    private var welfareData: WelfareData = WelfareData()

    // Uploads a watch record when the next watch count reaches a reward tier, otherwise only refreshes the counters
    private fun update() {
        // Example: rewardNum 2 gives nextNum 3. A tier with num 3 triggers the upload; otherwise
        // the count goes straight to 3.
        val nextNum = Api.watchVideoData.rewardNum + 1
        if (rewards.any { it.num == nextNum }) {
            LogCat.c("满足观看次数，上传数据")
            requestDialog().b("获取中...")
            // refreshRewards and updateUserInfo run only after the Post completes. On failure the
            // catch shows a toast and rewardNum stays the same, so the next video reaches the same
            // tier again.
            scopeDialog(requestDialog()) {
                val data = PartData()
                val time = System.currentTimeMillis()
                val item = PartDataItem("advertisement", "", 31L, time)
                val list = ArrayList<PartDataItem>()
                list.add(item)
                // event_id is the hash of the same millisecond time stored in the single list
                // item.
                data.event_id = HashUtils.hash(time.toString())
                data.list = list
                val body = Gson().toJson(data)
                Post<Empty2Bean>(Api.welfareUrl) {
                    json(body)
                    converter = PostConverter()
                }.await()
                refreshRewards(nextNum)
                updateUserInfo()
            }.catch {
                ToastKt.b("上传失败：${it.message}")
            }
        } else {
            LogCat.c("不满足观看次数，直接更新")
            refreshRewards(nextNum)
        }
    }

    /**
     * Runs the email-binding check, then registers the refresh handler, which calls loadData
     * inside a scope.
     */
    override fun initData() {
        checkEmailBinding(this)
        val refreshLayout = binding.refreshWelfares
        refreshLayout.onRefresh {
            scope {
                loadData(this)
            }
        }
        refreshLayout.G()
    }

    /**
     * Both Get requests start before either is awaited, so they run concurrently. A welfare
     * request failure propagates out to the refresh scope.
     */
    private suspend fun loadData(scope: CoroutineScope) {
        val userinfoAwait = scope.Get<Userinfo>(Api.userInfoUrl) {
            converter = GetConverter()
        }
        val welfareAwait = scope.Get<WelfareData>(Api.welfareUrl) {
            converter = GetConverter()
        }
        val toBind = binding
        // User info is awaited only when a token exists. Any failure falls back to an empty
        // Userinfo, so the welfare data still binds.
        val userinfo = try {
            if (Api.token.isNotEmpty()) {
                val info = userinfoAwait.await()
                refreshBinding(info, false)
                info
            } else {
                Userinfo()
            }
        } catch (e: Exception) {
            Userinfo()
        }
        welfareData = welfareAwait.await()
        rewards = welfareData.advertisement.reward
        // Each tier gets the current rewardNum so its item can show progress against its num.
        rewards.forEach {
            it.currentNum = Api.watchVideoData.rewardNum
        }
        toBind.recyclerWelfares.models = rewards


        val reward = welfareData.watchvideo.value.reward
        var norm = 0
        // Stays 0 when the reward list is empty, since first() throws, or when the conversion
        // throws.
        try {
            norm = reward.first().point.toInt()
        }catch (e:Exception){ }


        var duration = 0L
        try {
            // Multiplied by 60, so a value of 5 gives 300. It stays 0 if the conversion throws.
            duration = welfareData.watchvideo.value.watch_times.toLong()*60
        }catch (e:Exception){ }
        // copy keeps rewardNum, watchTime and status and replaces only these four fields.
        Api.watchVideoData = Api.watchVideoData.copy(
            totalTime = duration,
            point = norm,
            name = welfareData.site_info.point_name,
            shareType = welfareData.share_type
        )

        // A fresh bean is bound here; refreshRewards and refreshBinding later derive copies from
        // it.
        toBind.setWelfare(WelfareBean(
            userinfo,
            welfareData,
            Api.watchVideoData
        ))

    }

    override fun initView() {
        binding.run {
            titleBar.apply {
                this@WelfareActivity.applyTitleBar(this)
                b(object : TitleBarListener {
                    override fun onLeftClick() {
                        finish()
                    }

                })
            }

            recyclerWelfares.apply {
                linear()
                divider {
                    f(10)
                }
                // Registers the one item type, Reward, with item_welfare.
                setup {
                    addType<WelfareData.Advertisement.Reward>(R.layout.item_welfare)
                }
            }
            llRewards.throttleClick {
                if (Api.token.isNotEmpty()) {
                    startActivity(Intent(this@WelfareActivity, AccountRecordActivity::class.java))
                } else {
                    startActivity(Intent(this@WelfareActivity, LoginActivity::class.java))
                }
            }
            llTasks.throttleClick {
                if (Api.token.isNotEmpty()) {
                    startActivity(Intent(this@WelfareActivity, WithdrawRecordActivity::class.java))
                } else {
                    startActivity(Intent(this@WelfareActivity, LoginActivity::class.java))
                }
            }

            tvTitle.throttleClick {
                if (Api.token.isNotEmpty()) {
                    val toBind = binding.mWelfare
                    if (toBind != null) {
                        // An exact 0.0 rate means no exchange is offered, and a toast is shown
                        // instead of the popup.
                        if (toBind.welfareData.pointExchangeConfig.thousand_rate != 0.0) {
                            val interviewNotesPopup =
                                ExchangePopup(
                                    currentAppCompatActivity, toBind.welfareData.pointExchangeConfig.min_quota,
                                    toBind.userinfo.exchange_money,
                                    toBind.welfareData.site_info.point_name, callback = {
                                        updateUserInfo()
                                    })
                                    .apply {
                                        this.popupInfo = PopupOptions()
                                    }
                            interviewNotesPopup.show()
                        } else {
                            ToastKt.b("${toBind.welfareData.site_info.point_name}太少，完成任务赞${toBind.welfareData.site_info.point_name}")
                        }
                    }
                } else {
                    startActivity(Intent(this@WelfareActivity, LoginActivity::class.java))
                }
            }

            tvPoints.throttleClick {
                if (Api.token.isNotEmpty()) {
                    val toBind = binding.mWelfare
                    if (toBind == null) return@throttleClick
                    // Unparsable strings become 0.0. Example: min "10" with balance "9.5" shows
                    // the toast, while an unparsable min lets any balance through.
                    val min_quota = toBind.welfareData.memberwithdraw.min.toDoubleOrNull()?:0.0

                    val user_money = toBind.userinfo.balance_money.toDoubleOrNull()?:0.0

                    if (user_money>=min_quota){
                        val api = Api
                        val adTime = api.withdrawTime
                        val lastAdTime = api.oldWithdrawTime
                        // Once the interval since the last withdraw ad has passed, a reward video is required first
                        if (adTime!=0L&& EasyAd.a.b() && (System.currentTimeMillis()/1000 - lastAdTime) >= adTime) {
                            AdTipPopup(
                                currentAppCompatActivity, 7, callback = {
                                    loadRewardVideo(this@WelfareActivity, 1)
                                }).apply {
                                this.popupInfo = PopupOptions()
                            }.show()
                        } else {
                            showWithdraw(this@WelfareActivity)
                        }


                    }else{
                        ToastKt.b("余额满${min_quota}元才能提现")
                    }
                } else {
                    startActivity(Intent(this@WelfareActivity, LoginActivity::class.java))
                }
            }

            // Posts the sign-in request. On success it shows a toast and refreshes user info; on
            // failure it shows the error message.
            btnShare.throttleClick {
                if (Api.token.isNotEmpty()) {
                    requestDialog().b("签到中...")
                    scopeDialog(requestDialog()){
                        var i = Api.baseUrl + "/api/Membersignin/signin"
                        Post<Empty2Bean>(i) {
                            converter = PostConverter()
                        }.await()
                        ToastKt.b("签到成功")
                        updateUserInfo()
                    }.catch {
                        ToastKt.b("签到失败：${it.message}")
                    }
                } else {
                    startActivity(Intent(this@WelfareActivity, LoginActivity::class.java))
                }
            }

            btnDetail.throttleClick {
                // Posts an empty string on the "tabPos" channel, then closes this screen.
                LiveEventBus.get<String>("tabPos").post("")
                finish()
            }

            btnBind.throttleClick {
                if (Api.token.isNotEmpty()) {
                    // DEFAULT_FLAG makes a granted reward call update() and advance the watch
                    // count.
                    loadRewardVideo(this@WelfareActivity,DEFAULT_FLAG)
                }else{
                    startActivity(Intent(this@WelfareActivity, LoginActivity::class.java))
                }

            }
            btnReceive.throttleClick {
                startActivity(Intent(this@WelfareActivity,ShareActivity::class.java))
            }

        }
    }

    /**
     * When Api.needResetWatchData is set, watch counters go to zero and status to true, then user
     * info is fetched again. The rebind at the end runs on every resume, so Api changes made on
     * other screens appear here.
     */
    override fun onResume() {
        super.onResume()
        if (Api.needResetWatchData){
            Api.watchVideoData = Api.watchVideoData.copy(
                watchTime = 0L,
                time = 0L,
                currentTime = 0L,
                point = 0,
                rewardNum = 0,
                status = true
            )
            updateUserInfo()
        }
        refreshBinding(null, true)
    }

    /**
     * Writes count to every tier and to Api.watchVideoData, rebinds a copy of the bean and resets
     * the list models so items redraw with the new currentNum.
     */
    fun refreshRewards(count: Int){
        rewards.forEach {
            it.currentNum = count
        }
        // With no tiers, isReward keeps its current value. isReward stays true
        // while count is below the final tier's num. Example: final num 10 and count 10 gives
        // false.
        val advertisement = rewards.lastOrNull()
        val reward = if (advertisement != null) count<advertisement.num else Api.watchVideoData.status
        Api.watchVideoData = Api.watchVideoData.copy(rewardNum = count, status = reward)
        val toBind = binding
        val value = toBind.mWelfare
        // If nothing is bound yet, mWelfare stays null.
        toBind.setWelfare(value?.copy(watchVideoData = Api.watchVideoData))
        toBind.apply {

            this.setVariable(26, this.mWelfare)
            // Runs bindings now instead of at the next frame, so the new values show at once.
            executePendingBindings()
        }
        binding.recyclerWelfares.models = rewards
    }

    /**
     * A non-null userinfo merges only point, balance_money, sign_days_series and exchange_money
     * into Api.userinfo and keeps its other fields.
     */
    fun refreshBinding(userinfo: Userinfo?, updateData: Boolean) {
        userinfo?.let {
            val api = Api
            api.userinfo = api.userinfo.copy(
                point = userinfo.point,
                balance_money = userinfo.balance_money,
                sign_days_series = userinfo.sign_days_series,
                exchange_money = userinfo.exchange_money
            )
        }
        if (updateData) {
            val toBind = binding
            // When logged in, this copies the bound bean, so it stays null if nothing was bound
            // yet. When logged out, it builds a bean with an empty Userinfo and the cached
            // welfareData.
            var value =
                if (Api.token.isNotEmpty())
                    toBind.mWelfare?.copy(
                        userinfo = Api.userinfo,
                        watchVideoData = Api.watchVideoData
                    )
                else WelfareBean(
                    Userinfo(),
                    welfareData,
                    Api.watchVideoData
                )
            toBind.setWelfare(value)
            binding.apply {

                this.setVariable(26, this.mWelfare)
                executePendingBindings()
            }
        }

    }
    /**
     * Does nothing without a token. Otherwise it fetches the user under the shared dialog and
     * rebinds through refreshBinding(info, true).
     */
    fun updateUserInfo() {
        if (Api.token.isNotEmpty()) {
            requestDialog().b("更新中...")
            scopeDialog(requestDialog()){
                suspend fun refresh() {
                    val info = Get<Userinfo>(Api.userInfoUrl) {
                        converter = GetConverter()
                    }.await()
                    refreshBinding(info, true)
                }
                refresh()
            }
        }

    }
    /**
     * Returns the same updateDialog instance every time, so overlapping requests share one dialog.
     */
    fun requestDialog():BubbleDialog{
        return updateDialog
    }

}
