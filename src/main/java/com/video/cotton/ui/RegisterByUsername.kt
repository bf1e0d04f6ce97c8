/*
 * Registers an account by username, stores the returned user info with its token, then loads the
 * new user's play and collect logs and syncs them into the view model, using empty data when
 * either load fails.
 */
package com.video.cotton.ui

import com.drake.net.Get
import com.drake.net.Post
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.RecordData
import com.video.cotton.bean.RegisterLoginBean
import com.video.cotton.model.Api
import app.cotton.storage.FallbackResponseConverter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

suspend inline fun registerByUsername(
    model: RegisterViewModel,
    username: String,
    password: String,
    confirmPassword: String,
    nickname: String,
    inviteCode: String,
    captchaId: String
) = coroutineScope<Unit> {
    // Any failure here throws out of the block before the user info is stored.
    val loginResp: RegisterLoginBean = Post<RegisterLoginBean>("${Api.getBaseUrl()}/api/Register/username") {
        param("username", username)
        param("password", password)
        param("confirm_password", confirmPassword)
        param("nickname", nickname)
        param("invite_code", inviteCode)
        param("captcha_id", captchaId)
    }.await()
    // The response's token is copied into user_info so the stored user carries it.
    Api.userinfo = loginResp.user_info.copy(token = loginResp.token)

    // The log URLs are read after the new user info (with its token) is stored
    val playUrl2 = Api.getPlaylogUrl()
    // Both Get requests start before either is awaited, so the two logs load concurrently.
    val recordAwait: Deferred<RecordData> = Get<RecordData>(playUrl2) {
        param("page", "all")
        converter = FallbackResponseConverter()
    }
    val collectUrl2 = Api.getCollectlogUrl()
    val collectAwait: Deferred<CollectData> = Get<CollectData>(collectUrl2) {
        param("page", "all")
        converter = FallbackResponseConverter()
    }
    // Cancellation is rethrown so the scope still stops; any other error becomes null and is
    // synced as empty data.
    val recordData: RecordData? = try { recordAwait.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    val collectData: CollectData? = try { collectAwait.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    model.syncPlayRecords(recordData ?: RecordData())
    model.syncCollectRecords(collectData ?: CollectData())
}
