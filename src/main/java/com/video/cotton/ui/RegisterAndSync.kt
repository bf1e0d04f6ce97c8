/*
 * Registers a user with a POST, publishes the returned session on Api, then pulls the server's
 * play history and favorites and reconciles each with the local ObjectBox store. Both lists follow
 * the same path: query local rows, pair them with server items by video id through the view model,
 * save unmatched server items, upload unmatched local rows, then resave every local row with type
 * 1. register() runs this in a lifecycle scope, and its error and finally handlers report failures
 * and set loading.
 */
package com.video.cotton.ui

import app.cotton.storage.FallbackResponseConverter
import androidx.lifecycle.scopeLife
import com.drake.net.Get
import com.drake.net.Post
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBCollectData_
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.RecordData
import com.video.cotton.bean.RegisterLoginBean
import com.video.cotton.model.Api
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.cotton.storage.LocalDataStore

suspend fun CoroutineScope.registerAndSync(
    username: String,
    password: String,
    inviteCode: String,
    model: LoginRegisterViewModel
) {
    val viewModel = model
    val registerUrl = "${Api.base_url}/api/user/register"
    // The register POST is awaited without a try, so any failure here stops the whole sync and
    // reaches the scope's catch handler.
    val registerResp = Post<RegisterLoginBean>(registerUrl) {
        json(registerRequestBody(username, password, inviteCode))
    }.await()
    // The token comes back beside user_info, so it is copied into the user info before
    // Api.userinfo is set, ahead of the log requests.
    val userinfo = registerResp.user_info.copy(token = registerResp.token)
    Api.userinfo = userinfo
    // Both requests are created before either is awaited, so with Net's Get they run at the same
    // time.
    val playlogRequest = Get<RecordData>(Api.getPlaylogUrl()) { converter = FallbackResponseConverter() }
    val collectlogRequest = Get<CollectData>(Api.getCollectlogUrl()) { converter = FallbackResponseConverter() }
    // Cancellation is rethrown so the coroutine can still stop; any other failure falls back to a
    // default-constructed RecordData and the sync goes on.
    val record = try {
        playlogRequest.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        RecordData()
    }
    // Same fallback for favorites, so a failed play-history request does not block syncing
    // favorites, and the reverse.
    val collect = try {
        collectlogRequest.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CollectData()
    }
    // Only rows flagged isRecord are read, newest createTime first.
    val builder = LocalDataStore.boxStore!!.boxFor(DBVideoData::class.java).query()
    builder.equal(DBVideoData_.isRecord, true)
    builder.orderDesc(DBVideoData_.createTime)
    val query = builder.build()
    val localList = query.find()
    // Server items missing locally are saved; local items missing on the server are uploaded.
    val (recordLocal, recordServer) = viewModel.pairByKeys(
        record,
        localList,
        { it.vod_id },
        { it.videoId })
    val feedbackToServerList = mutableListOf<RecordData.RecordDataItem>()
    // Server records whose vod_id is not a key of recordServer are kept to be written locally
    // below.
    record.forEach {
        if (!recordServer.containsKey(it.vod_id)) {
            feedbackToServerList.add(it)
        }
    }

    for (item in feedbackToServerList) {
        // Each kept server record becomes a new local row marked isRecord with type 1.
        val dbVideoData = DBVideoData().apply {
            videoId = item.vod_id
            title = item.vod_name
            pic = item.vod_pic
            seriesName = item.plot_name
            type = 1
            isRecord = true
            duration = viewModel.parseLongOrZero(item.play_ratio)
            playTime = viewModel.parseLongOrZero(item.play_time)
            // A null or empty plot_index becomes "0", and a non-numeric one also gives 0. For
            // example, "3" gives 3, "" gives 0 and "x" gives 0.
            seriesIndex = item.plot_index?.ifEmpty { "0" }?.toIntOrNull() ?: 0
            createTime = viewModel.parseLongOrZero(item.create_time)
        }
        LocalDataStore.saveVideoData(dbVideoData, true)
    }
    val recordUploadToCloudList = mutableListOf<DBVideoData>()
    // Local rows whose videoId is not a key of recordLocal are collected for upload.
    localList.forEach { local ->
        if (!recordLocal.containsKey(local.videoId)) {
            recordUploadToCloudList.add(local)
        }
    }
    if (recordUploadToCloudList.isNotEmpty() && recordUploadToCloudList.isNotEmpty()) {
        viewModel.uploadPlayRecordsToServer(recordUploadToCloudList)
    }
    // Every local record the query found, whether uploaded or not, is set to type 1 and saved
    // again with false as the flag.
    localList.forEach {
        it.type = 1
        LocalDataStore.saveVideoData(it, false)
    }
    val builderCollect =
        LocalDataStore.boxStore!!.boxFor(DBCollectData::class.java).query()
    // Unlike the record query, this one has no filter: it reads all favorites rows, newest
    // createTime first.
    builderCollect.orderDesc(DBCollectData_.createTime)
    val queryCollect = builderCollect.build()
    val localCollectList = queryCollect.find()
    val (collectLocal, collectServer) = viewModel.pairByKeys(
        collect,
        localCollectList,
        { it.vod_id },
        { it.videoId })
    // Server favorites whose vod_id is not a key of collectServer are stored locally below.
    val feedbackCollectToServerList = mutableListOf<CollectData.CollectDataItem>()
    collect.forEach {
        if (!collectServer.containsKey(it.vod_id)) {
            feedbackCollectToServerList.add(it)
        }
    }

    for (item in feedbackCollectToServerList) {
        val dbVideoData = DBCollectData().apply {
            videoId = item.vod_id
            title = item.vod_name
            pic = item.vod_pic
            blurb = item.vod_blurb
            type = 1
            createTime = viewModel.parseLongOrZero(item.create_time)
        }
        LocalDataStore.saveCollectData(dbVideoData, true)
    }

    val collectUploadToCloudList = mutableListOf<DBCollectData>()
    // Local favorites whose videoId is not a key of collectLocal are uploaded.
    localCollectList.forEach { local ->
        if (!collectLocal.containsKey(local.videoId)) {
            collectUploadToCloudList.add(local)
        }
    }
    if (collectUploadToCloudList.isNotEmpty() && collectUploadToCloudList.isNotEmpty()) {
        viewModel.uploadCollectRecordsToServer(collectUploadToCloudList)
    }
    // All queried local favorites are set to type 1 and resaved with false, as the records are.
    localCollectList.forEach {
        it.type = 1
        LocalDataStore.saveCollectData(it, false)
    }
}

/** Registers [LoginRegisterViewModel.message] with the password [LoginRegisterViewModel.errorMessage] and the invite code [LoginRegisterViewModel.token]; loading then tells whether a session came back. */
fun LoginRegisterViewModel.register() {
    // Empty or null inputs are passed on as empty strings. Any exception from registerAndSync goes
    // to RegisterErrorHandler, and RegisterFinallyHandler runs whether or not it failed.
    scopeLife {
        registerAndSync(message.value.orEmpty(), errorMessage.value.orEmpty(), token.value.orEmpty(), this@register)
    }.catch(RegisterErrorHandler).finally(RegisterFinallyHandler(this))
}

/**
 * JSONObject escapes each value. For example, user "a", password "b" and code "c" give
 * {"username":"a","password":"b","invite_code":"c"}.
 */
internal fun registerRequestBody(
    username: String,
    password: String,
    inviteCode: String
): String =
    JSONObject().apply {
        put("username", username)
        put("password", password)
        put("invite_code", inviteCode)
    }.toString()
