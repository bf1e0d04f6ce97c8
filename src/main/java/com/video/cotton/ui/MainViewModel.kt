package com.video.cotton.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import app.ads.SdkInitCallback
import app.cotton.storage.DataFieldConverter
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.core.engine.Engine
import com.drake.net.Get
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaterex.EasyAd
import com.video.cotton.App
import com.video.cotton.bean.ConfigData
import com.video.cotton.bean.DomainResponse
import com.video.cotton.bean.ShareConfig
import com.video.cotton.model.Api

/**
 * The start's data: the API hosts, the server config (ad codes and switches, notice, limits) and
 * the main screen's badges. Shared by the splash screens and the main screen's pages.
 */
class MainViewModel : ViewModel() {

    /** Loads the signed-in user's invitation state into [shareConfig]. */
    fun loadShareConfig() = scopeNetLife {
        if (Api.token.isEmpty()) return@scopeNetLife
        shareConfig.value = Get<ShareConfig>(Api.baseUrl + "/api/Memberrecommend/shareconfig") {
            converter = app.util3.ResponseConverter()
        }.await()
    }

    /** The welfare page's data (activities, point name), loaded on first read. */
    val welfareDataLazy: LiveData<com.video.cotton.bean.WelfareData> by lazy {
        MutableLiveData<com.video.cotton.bean.WelfareData>().also { data ->
            scopeNetLife {
                data.value = Get<com.video.cotton.bean.WelfareData>(Api.welfareUrl) { converter = app.util3.ResponseConverter() }.await()
            }
        }
    }

    /** A version newer than the installed one, once [checkUpdate] finds it. */
    val updateData = MutableLiveData<com.video.cotton.bean.UpdateData>()

    /** Asks the server for the latest version; with [tell], also says when there is none or the check fails. */
    fun checkUpdate(tell: Boolean = false) = scopeNetLife {
        val data = Get<com.video.cotton.bean.UpdateData>(Api.baseUrl + "/api/Config/update") {
            converter = DataFieldConverter()
        }.await()
        val app = Engine.application
        @Suppress("DEPRECATION") val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        if ((data.version_num.toIntOrNull() ?: 0) > installed) updateData.value = data
        else if (tell) com.drake.tooltip.toast("已是最新版本")
    }.catch {
        if (tell) com.drake.tooltip.toast(it.message)
    }

    private val configData = MutableLiveData<ConfigData>()

    /** Invitation state of the signed-in user; set by whoever loads it. */
    val shareConfig = MutableLiveData<ShareConfig>()

    /** True once an invitation code is bound. */
    val bindCode = MutableLiveData<Boolean>()

    /** True while the user has unread replies to his messages. */
    val redTip = MutableLiveData<Boolean>()

    /** The config, once loaded; a failed load gives an empty config with its errorMsg. */
    fun getConfigData(): LiveData<ConfigData> = configData

    /**
     * Asks the bootstrap hosts in turn for the API hosts, takes the first answer, points the
     * network layer at it and then loads the config.
     */
    fun loadBaseApi() = scopeNetLife {
        for (base in Api.defaultHosts) {
            val domains = try {
                Gson().fromJson(Get<String>(base).await(), DomainResponse::class.java)?.data
            } catch (e: Exception) {
                null
            } ?: continue
            val api = domains.api.orEmpty()
            if (api.isEmpty()) continue
            Api.hostList = ArrayList(api)
            Api.dmHostList = ArrayList(domains.dmk.orEmpty())
            Api.loginList = ArrayList(domains.activities.orEmpty())
            Api.domain_up_ver = domains.domain_up_ver ?: 0
            Engine.host = ""
            Engine.dmHost = ""
            Engine.TAG = ""
            App.instance.initNet()
            break
        }
        loadConfig()
    }

    /** Loads /api/Config/init into Api's settings and the switches below. */
    fun loadConfig() = scopeNetLife {
        val config = Get<ConfigData>(Api.getConfigInitUrl()) { converter = DataFieldConverter() }.await()
        val ads = config.adscofnig
        val codes = ads.ads_code_config
        Api.adId = codes.appId
        Api.adKey = codes.appKey
        Api.native = codes.native
        Api.splash = codes.splash
        Api.interstitial = codes.interstitial
        Api.banner = codes.banner
        Api.reward = codes.reward
        val all = ads.all_ad_switch == 1
        openScreenAdSwitch = all && ads.openscreen_ad_switch == 1
        isShowAd = all && ads.video_plug_in_ads == 1
        isCastAd = all && ads.tp_plug_in_ads == 1
        dmAdsSwitch = all && ads.dm_ads_switch == 1
        duanjuPlugInAdsSwitch = all && ads.duanju_plug_in_ads == 1
        Api.isCsjDj = ads.csj_duanju_switch == 1
        Api.djJieSuo = ads.duanju_jiesuo
        Api.djMianFei = ads.duanju_mianfei
        Api.novelCTime = ads.push_novelcartoon_time
        Api.notice = config.notice
        Api.contanct = config.contactus
        Api.detailNotice = config.vod_detail_notice
        Api.isDanMu = config.danmu_status == 1
        Api.hotList = ArrayList(config.search_hot.map { it.title })
        Api.ApiList.clear()
        Api.ApiList.addAll(config.parsing)
        Api.validity = config.distributor.validity
        Api.jKey = config.distributor.data
        config.motivate.let {
            Api.dTime = it.motivate_down_time.toLong()
            Api.fTime = it.motivate_feedback_time.toLong()
            Api.cgTime = it.motivate_game_time.toLong()
            Api.withdrawTime = it.motivate_withdraw_time.toLong()
        }
        configData.value = config
        // The ad SDK starts once the config names its app, and its start starts the content SDKs
        // (SdkInitCallback); its errors go to the error policy.
        if (Api.adId.isNotEmpty()) scopeNetLife {
            EasyAd.a(Engine.application, Api.adId)
            TTAdSdk.start(SdkInitCallback { })
        }
    }.catch {
        configData.value = ConfigData(errorMsg = it.message ?: it.toString())
    }

    /** Asks the server for unread replies and sets [redTip]. */
    fun loadUnread() = scopeNetLife {
        val unread = Get<JsonObject>(Api.getUnreadMsgUrl()) { converter = DataFieldConverter() }.await()
        redTip.value = (unread.get("count")?.asInt ?: 0) > 0
    }.catch {
        redTip.value = false
    }

    companion object {
        var openScreenAdSwitch = false
        var isShowAd = false
        var isCastAd = false
        var dmAdsSwitch = false
        var duanjuPlugInAdsSwitch = false

        /** The server's answer to the last invitation-code binding, empty before one. */
        var bindResultMessage = ""
    }
}
