package com.video.cotton.ui

import com.drake.net.Get
import com.drake.net.Post
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.RecordData
import com.video.cotton.bean.RegisterLoginBean
import com.video.cotton.model.Api
import app.cotton.storage.FallbackResponseConverter
import kotlinx.coroutines.CoroutineScope

/**
 * suspend 网络请求 - 邮箱注册后并行拉取播放记录与收藏，失败时使用空数据
 */
internal suspend fun CoroutineScope.registerByEmailRequests(
    email: String,
    password: String,
    emailCode: String,
    model: RegisterViewModel,
    nickname: String?,
    invitecode: String?
) {
    // If this request fails, the exception propagates, so no user info is stored and nothing is
    // synced.
    val bean = Post<RegisterLoginBean>("${Api.instance.baseUrl()}/api/Register/email") {
        b_3 = FallbackResponseConverter()
        p("email", email)
        p("password", password)
        p("code", emailCode)
        p("uuid", Api.instance.getUuid2())
        if (!nickname.isNullOrEmpty()) p("nickname", nickname)
        if (!invitecode.isNullOrEmpty()) p("invitecode", invitecode)
    }.await()
    
    // The token from the response replaces the one inside user_info, and this is saved before the
    // follow-up requests are made.
    Api.instance.setUserinfo(bean.user_info.copy(token = bean.token))
    // 两个请求先同时发出，再依次等待结果
    val recordAwait = Get<RecordData>(Api.instance.recordUrl()) {
        d("page", "all")
        b_3 = FallbackResponseConverter()
    }
    val collectAwait = Get<CollectData>(Api.instance.collectUrl(), block = CollectPageConfig)
    // A failed fetch falls back to empty data, so registration still counts as successful and
    // syncing still runs.
    val playRecord = try {
        recordAwait.await()
    } catch (e: Exception) {
        RecordData()
    }
    val collectRecord = try {
        collectAwait.await()
    } catch (e: Exception) {
        CollectData()
    }
    model.syncPlayRecords(playRecord)
    model.syncCollectRecords(collectRecord)
}
