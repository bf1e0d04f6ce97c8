/*
 * Keeps the app's session and settings as properties persisted through serial delegates, and
 * builds the API endpoint URLs from the active host. getHost, getDmHost and getLoginHost take the
 * first entry of a stored host list on first read and keep it in a field on Engine, so later reads
 * reuse that pick while the field is non-empty. Daily gates such as canDownload,
 * tryMarkMgCurrentTime and needResetWatchData compare a stored timestamp with today's local date
 * through isNotToday. Many members are alternate names that only forward to one stored value or
 * URL builder.
 */
package com.video.cotton.model

import com.core.engine.Engine
import com.drake.logcat.LogCat
import com.drake.serialize.serialize.serial
import com.quaterex.EasyAd
import com.video.cotton.bean.ConfigData
import com.video.cotton.bean.Userinfo
import com.video.cotton.bean.WatchVideoData
import com.video.cotton.ui.MainViewModel
import java.util.Calendar
import java.util.Date

object Api {
    /** Feedback and download reward times, stored in seconds like oldCgTime. */
    fun recordFTime() { oldFeedbackTime = System.currentTimeMillis() / 1000 }
    /**
     * canDownload subtracts oldDownTime from the current time in seconds, so this must stay in
     * seconds too.
     */
    fun recordDownTime() { oldDownTime = System.currentTimeMillis() / 1000 }

    /** True once a local day (then false until the next day): the welfare screen's daily reset of the watch counters. */
    var watchResetTime by serial(0L)
    /**
     * Reading this getter writes watchResetTime, so a second read on the same day returns false;
     * watchResetTime is in milliseconds, and its initial 0 falls on a past day, so the first read
     * ever returns true.
     */
    val needResetWatchData: Boolean
        get() = isNotToday(Date(watchResetTime)).also { if (it) watchResetTime = System.currentTimeMillis() }

    /** The signed-in member's id, 0 when nobody is signed in. */
    val userId: Long get() = userinfo.member_id.toLongOrNull() ?: 0L

    /** Parse lines with their request headers (apiheaders), by play_key, as the details screen loads them. */
    val ApiList = ArrayList<com.video.cotton.bean.Parse>()

    /**
     * Splits the system property on commas and drops blank entries, so "a,,b" gives [a, b]; a
     * property that is set but all blank gives an empty list, not the fallback.
     */
    val defaultHosts = System.getProperty("cotton.api.hosts")?.split(',')?.filter { it.isNotBlank() } ?: listOf(
        "https://list.alpha.example",
        "http://domain.beta.example",
        "http://domain.gamma.example",
    )

    /** The address of the book, comic and game sites that the source rule assets name as {base}. */
    val siteBase: String get() = System.getProperty("cotton.site.base") ?: ""

    // The callers read the one API host under these names.
    val instance get() = this
    /**
     * The JvmName avoids a clash between this property's default getter and the getHost()
     * function; baseUrl and getBaseUrl() clash the same way.
     */
    val host: String @JvmName("hostValue") get() = getHost()
    val baseUrl: String @JvmName("baseUrlValue") get() = getHost()
    val base_url get() = getHost()
    fun baseUrl() = getHost()
    fun getBaseUrl() = getHost()
    val HOST get() = getHost()
    val dmHost: String @JvmName("dmHostValue") get() = getDmHost()

    // Stored values the callers read under other names.
    val token: String @JvmName("tokenValue") get() = userinfo.token
    val token2: String @JvmName("token2Value") get() = userinfo.token
    fun getToken() = userinfo.token
    /**
     * Assigning here replaces the persisted userinfo, not a copy.
     */
    var userinfo2: Userinfo
        @JvmName("userinfo2Value") get() = userinfo
        @JvmName("userinfo2Set") set(value) { userinfo = value }
    /**
     * The JvmNames on these functions keep them apart from the getters and setter generated for
     * the userinfo, uuid and notice properties.
     */
    @JvmName("getUserinfoValue") fun getUserinfo() = userinfo
    fun getUserInfo() = userinfo
    @JvmName("setUserinfoValue") fun setUserinfo(value: Userinfo) { userinfo = value }
    @JvmName("getUuidValue") fun getUuid() = uuid
    @JvmName("getNoticeValue") fun getNotice() = notice
    /**
     * These properties need JvmNames because their default getters would clash with the get...2()
     * functions at the end of the object.
     */
    val watchVideoData2: WatchVideoData @JvmName("watchVideoData2Value") get() = watchVideoData
    val native2: String @JvmName("native2Value") get() = native
    val interstitial2: String @JvmName("interstitial2Value") get() = interstitial
    val reward2: String @JvmName("reward2Value") get() = reward
    val jKey2: String @JvmName("jKey2Value") get() = jKey
    val shareCode2: String @JvmName("shareCode2Value") get() = shareCode
    val shareUrl2: String @JvmName("shareUrl2Value") get() = shareUrl
    val novelCTime2: Long @JvmName("novelCTime2Value") get() = novelCTime
    val djJieSuo2: Int @JvmName("djJieSuo2Value") get() = djJieSuo
    val djMianFei2: Int @JvmName("djMianFei2Value") get() = djMianFei

    // URLs the callers read as properties.
    val userInfoUrl get() = getMemberInfoUrl()
    val welfareUrl get() = getParticipationUrl()
    /**
     * Each read rebuilds the URL from the current host, so a change to Engine.host shows up at
     * once.
     */
    val playlogBatchAddUrl: String @JvmName("playlogBatchAddUrlValue") get() = getPlaylogBatchAddUrl()
    val collectlogBatchAddUrl: String @JvmName("collectlogBatchAddUrlValue") get() = getCollectlogBatchAddUrl()
    val detailUrl: String @JvmName("detailUrlValue") get() = getDetailUrl()
    val indexUrl: String @JvmName("indexUrlValue") get() = getIndexUrl()
    val myFeedbackUrl: String @JvmName("myFeedbackUrlValue") get() = getMyFeedbackUrl()
    val modifyPasswordUrl: String @JvmName("modifyPasswordUrlValue") get() = getModifyPasswordUrl()
    val deleteCollectUrl get() = getDelCollectlogUrl()
    fun recordUrl() = getPlaylogUrl()
    fun collectUrl() = getCollectlogUrl()
    /**
     * getHost, getDmHost and getLoginHost read index 0 of these lists only while the matching
     * Engine field is empty.
     */
    var hostList by serial(arrayListOf<String>())
    var dmHostList by serial(arrayListOf<String>())
    var loginList by serial(arrayListOf<String>())
    var domain_up_ver by serial(0)
    var userinfo by serial(Userinfo())
    var watchVideoData by serial(WatchVideoData())
    var uuid by serial("")
    var notice by serial(ConfigData.Notice())
    var isFirstNotice by serial(true)
    var noticeMd5 by serial("")
    var versionNum by serial(0)
    var parseList by serial(arrayListOf<String>())
    var hotList by serial(arrayListOf<String>())
    var jKey by serial("")
    var validity by serial(0L)
    var isDanMu by serial(false)
    val isDanMu2 : Boolean get() = isDanMu
    var shareUrl by serial("")
    var shareCode by serial("")


    var playFirst by serial(true)
    var isPrivacy by serial(false)
    val isPrivacy2 get() = isPrivacy

    var contanct by serial("")
    var detailNotice by serial("")


    var adId by serial("YOUR_AD_APP_ID")  //广告应用id
    var adKey by serial("")
    var native by serial("YOUR_NATIVE_AD_ID")  //原生信息流
    var splash by serial("YOUR_SPLASH_AD_ID")  //开屏广告
    var interstitial by serial("YOUR_INTERSTITIAL_AD_ID") //插屏
    var banner by serial("")  //横幅
    var reward by serial("YOUR_REWARD_AD_ID")  //激励视频

    var novelCTime by serial(0L)
    var isCsjDj by serial(false)
    var djJieSuo by serial(10)
    var djMianFei by serial(10)
    var adLookCount by serial(0)
    var dTime by serial(0L)
    var oldDownTime by serial(0L)
    var withdrawTime by serial(0L)
    var oldWithdrawTime by serial(0L)
    var uId by serial("")
    var fTime by serial(0L)
    var oldFeedbackTime by serial(0L)
    var oldCgTime by serial(0L)
    var cgTime by serial(0L)
    var tpTime by serial(0L)
    var mgTime by serial(0L)
    var mgCurrentTime by serial(0L)
    var dmTime by serial(0L)


    var playTime by serial(0L)
    var oldPlayTime by serial(0L)


    /**
     * Stored in seconds, the same unit as recordFTime and recordDownTime.
     */
    fun recordCgTime(){
        oldCgTime=System.currentTimeMillis()/1000
    }

    /**
     * Returns true at most once per local day and stamps mgCurrentTime in milliseconds; with the
     * initial 0 the first call returns true.
     */
    fun tryMarkMgCurrentTime() :Boolean {
        var find = false
        if (isNotToday(Date(mgCurrentTime))) {
            mgCurrentTime = System.currentTimeMillis()
            find = true
        }
        return find
    }

    /**
     * 今天是否可用
     * */
    fun canDownload(): Boolean {
        //下载时间
        LogCat.c("下载时间："+dTime)
        // True if any check passes: no cooldown (dTime 0), EasyAd.a.b() returning false, mgTime
        // (milliseconds) falling on today, or fewer than dTime seconds since oldDownTime; e.g.
        // dTime 3600 with oldDownTime 1000 s ago gives 1000 < 3600, so true.
        return (dTime == 0L || !EasyAd.a.b() || !isNotToday(Date(mgTime))
                || System.currentTimeMillis() / 1000 - oldDownTime < dTime)
    }
    /**
     * Needs the switch on and neither mgTime nor dmTime on today's date; a timestamp of 0 counts
     * as not today.
     */
    fun isDmPlayableToday() = MainViewModel.dmAdsSwitch  && isNotToday(Date(mgTime)) && isNotToday(Date(dmTime))

    fun getMemberInfoUrl():String {
        return "${getHost()}/api/Member/info"
    }

    fun getParticipationUrl():String {
        return "${getHost()}/api/Addon/participation"
    }


    /**
     * Truncates both dates to local midnight in the default time zone and compares them, so 00:01
     * and 23:59 of one day count as today, while any other day, past or future, gives true.
     */
    fun isNotToday(otherDate: Date): Boolean {
        val currentDate = Calendar.getInstance().apply {
            time = Date(System.currentTimeMillis())
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        val otherDateCalendar = Calendar.getInstance().apply {
            time = otherDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        return currentDate != otherDateCalendar
    }



    /**
     * When hostList is empty, getHost returns "", and each URL built here becomes a bare path such
     * as "/api/Playlog/batchadd".
     */
    fun getPlaylogBatchAddUrl():String {
        return "${getHost()}/api/Playlog/batchadd"
    }

    fun getCollectlogBatchAddUrl():String {
        return "${getHost()}/api/Collectlog/batchadd"

    }

    fun getModifyPasswordUrl():String {
        return "${getHost()}/api/Member/modifypassword"

    }

    fun getDelCollectlogUrl():String{
        return "${getHost()}/api/Collectlog/delLog"

    }

    fun getAddFeedbackUrl():String {
        return "${getHost()}/api/feedback/addfeedback"

    }

    fun getCollectlogUrl():String {

        return "${getHost()}/api/Collectlog/getLog"
    }

    fun getPlaylogUrl():String {
        return "${getHost()}/api/Playlog/getLog"

    }

    fun getLogoutUrl():String {
        return "${getHost()}/api/Login/logout"
    }

    fun getIndexUrl():String {
        return "${getHost()}/api/index/index"

    }

    fun getMyFeedbackUrl(): String {
        return "${getHost()}/api/feedback/myfeedback"

    }

    fun getDetailUrl():String {
        return "${getHost()}/api/index/detail"
    }

    fun getConfigInitUrl():String {
        return "${getHost()}/api/Config/init"

    }


    /**
     * With an empty dmHostList this returns "" even if Engine.dmHost is already set, and it leaves
     * that field unchanged.
     */
    fun getDmHost() :String{
        return if (dmHostList.isEmpty())""else
        if (Engine.dmHost.isEmpty()){
            Engine.dmHost = dmHostList[0]
            Engine.dmHost
        }else  Engine.dmHost
    }

    /**
     * Same pattern as getHost, with Engine.TAG as the field that holds the chosen login host.
     */
    fun getLoginHost() :String{
        return if (loginList.isEmpty())"" else
            if (Engine.TAG.isEmpty()){
                Engine.TAG = loginList[0]
                Engine.TAG
            }else  Engine.TAG
    }

    /**
     * E.g. hostList [h1, h2] with Engine.host empty sets Engine.host to h1; later edits to
     * hostList do not change the result while Engine.host stays non-empty.
     */
    fun getHost(): String {
        return if (hostList.isEmpty()) {
            ""
        } else if (Engine.host.isEmpty()) {
            Engine.host = hostList[0]
            Engine.host
        } else Engine.host
    }



    fun getUnreadMsgUrl():String{
        return "${getHost()}/api/msg/unread"

    }


    /**
     * These get...2() functions only return the stored value; the matching ...2 properties carry
     * JvmNames so both can exist.
     */
    fun getToken2():String{
        return userinfo.token
    }
    fun getUserinfo2():Userinfo{
        return userinfo
    }
    fun getWatchVideoData2():WatchVideoData{
        return watchVideoData
    }
    fun getUuid2():String{
        return uuid
    }
    fun getNotice2():ConfigData.Notice{
        return notice
    }
    /**
     * Hands back the list object that the serial delegate returns, not a new list built here.
     */
    fun getHostList2():ArrayList<String>{
        return hostList
    }
    fun getDmHostList2():ArrayList<String>{
        return dmHostList
    }
    fun getLoginList2():ArrayList<String>{
        return loginList
    }
    fun getShareUrl2():String{
        return shareUrl
    }
    fun getShareCode2():String{
        return shareCode
    }
    fun getNovelCTime2():Long{
        return novelCTime
    }
    fun getAdLookCount2():Int{
        return adLookCount
    }
    fun getNative2():String{
        return native
    }
    fun getSplash2():String{
        return splash
    }
    fun getInterstitial2():String{
        return interstitial
    }
    fun getBanner2():String{
        return banner
    }
    fun getReward2():String{
        return reward
    }
    fun getDjMianFei2():Int{
        return djMianFei
    }
    fun getDjJieSuo2():Int{
        return djJieSuo
    }
    fun getJKey2():String{
        return jKey
    }
    /**
     * mgTime is read as milliseconds, because canDownload and isDmPlayableToday pass it straight
     * to Date.
     */
    fun getMgTime2():Long{
        return mgTime
    }
    /**
     * Written only by tryMarkMgCurrentTime, in milliseconds.
     */
    fun getMgCurrentTime2():Long{
        return mgCurrentTime
    }

}
