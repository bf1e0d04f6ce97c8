/*
 * Backs the registration screen, where register calls send the form, store the returned user info
 * with its token in Api, and then fetch the account's play records and collection. Each fetched
 * list is merged with the local database by video id: server-only entries are written locally,
 * local-only ones are uploaded, and each local entry read for the merge is saved again with type
 * 1. A failed fetch falls back to an empty list, so the merge still runs, while cancellation is
 * rethrown.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.tooltip.toast
import com.video.cotton.bean.CaptchaImgData
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBCollectData_
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.RecordData
import com.video.cotton.model.Api
import app.cotton.storage.LocalDataStore
import app.util3.ResponseConverter
import com.drake.net.Post
import com.video.cotton.bean.RegisterLoginBean
import app.cotton.storage.FallbackResponseConverter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class RegisterViewModel : ViewModel() {
    // 邮箱输入
    @JvmField val email = MutableLiveData<String>()
    // 验证码
    @JvmField val code = MutableLiveData<String>()
    // 密码
    @JvmField val password = MutableLiveData<String>()
    // 确认密码
    @JvmField val confirmPassword = MutableLiveData<String>()
    // 图片验证码 captcha_id
    val captchaId = MutableLiveData<String>()
    // 昵称
    @JvmField val nickname = MutableLiveData<String>()
    // 邀请码
    @JvmField val inviteCode = MutableLiveData<String>()

    // 错误提示
    @JvmField val emailError = MutableLiveData<String?>()
    @JvmField val codeError = MutableLiveData<String?>()
    @JvmField val passwordError = MutableLiveData<String?>()
    @JvmField val nicknameError = MutableLiveData<String?>()

    // 注册请求参数 key 与忙碌状态
    var key: String = ""
    var busy: Boolean = false
    val isRegistering = MutableLiveData<Boolean>()

    // 图片验证码图片数据，对应接口返回的 img
    val captchaImage = MutableLiveData<String?>()
    // 图片验证码拉取中状态
    val isCaptchaLoading = MutableLiveData<Boolean>()
    // 倒计时状态
    val countdown = MutableLiveData<Long>()

    // 密码强度（0-3）
    fun passwordStrength(pwd: String): Int {
        // Adds one point each for a length of at least 8, any letter, and any digit or symbol; for
        // example "abc12345" scores 3, "abcdef" scores 1 and an empty string scores 0.
        var score = 0
        if (pwd.length >= 8) score++
        if (pwd.any { it.isLetter() }) score++
        if (pwd.any { it.isDigit() || !it.isLetterOrDigit() }) score++
        return score
    }

    fun sendEmailCode(email: String) {
        // Failure clears isCaptchaLoading and toasts the message.
        scopeLife { sendEmailCode(this@RegisterViewModel, email) }.catch {
            isCaptchaLoading.postValue(false)
            toast(it.message.toString())
        }
    }

    /** Account registration; isRegistering tells the screen whether a session came back. */
    fun registerByUsername(
        username: String, password: String, captchaId: String?, captchaCode: String,
        nickname: String?, invitecode: String?
    ) {
        scopeLife {
            val bean = Post<RegisterLoginBean>(
                Api.baseUrl + "/api/Register/username",
                block = RegisterByUsernameRequest(username, password, captchaId, captchaCode, nickname, invitecode)
            ).await()
            // The token arrives beside user_info, so it is copied into the stored user info before
            // the record and collection requests are created.
            Api.userinfo = bean.user_info.copy(token = bean.token)
            // Both requests are created before either is awaited, so they run together; awaiting
            // record first only fixes the order in which results are read.
            val record = Get<RecordData>(Api.recordUrl(), block = RegisterByEmailRecordAwait())
            val collect = Get<CollectData>(Api.collectUrl(), block = RegisterByEmailCollectAwait())
            // CancellationException is rethrown so cancelling the scope still stops the flow; any
            // other failure becomes an empty list, which makes the merge treat every local entry
            // as missing from the server and upload it.
            syncPlayRecords(try { record.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { RecordData() })
            syncCollectRecords(try { collect.await() } catch (e: CancellationException) { throw e } catch (e: Exception) { CollectData() })
        }.catch(RegisterByUsernameErrorHandler(this)).finally(RegisterByUsernameFinallyHandler(this))
    }

    fun registerByEmail(email: String, code: String, password: String, nickname: String?, invitecode: String?) {
        scopeLife { registerByEmailRequests(email, password, code, this@RegisterViewModel, nickname, invitecode) }
            .catch(RegisterByEmailCatch).finally(RegisterByEmailFinally(this))
    }

    fun getCaptchaImage() {
        scopeLife {
            val ret = Get<CaptchaImgData>(Api.baseUrl + "/api/Captcha/captcha") {
                converter = ResponseConverter()
            }.await()
            // On success captchaId is posted before captchaImage; on failure both keep their old
            // values and the error is only toasted and logged.
            captchaId.postValue(ret.captcha_id)
            captchaImage.postValue(ret.img)
        }.catch {
            // 记录并提示错误
            toast(it.message.toString())
            LogCat.c("获取图片验证码失败: ${it.message}")
        }
    }

    suspend fun syncPlayRecords(serverRecords: RecordData) = Companion.syncPlayRecords(this, serverRecords)

    suspend fun syncCollectRecords(serverRecords: CollectData) = Companion.syncCollectRecords(this, serverRecords)

    companion object {

        @JvmStatic
        suspend fun syncPlayRecords(
            model: RegisterViewModel,
            serverRecords: RecordData
        ) {
            // Reads only entries flagged as play records, newest createTime first; the !! throws
            // if LocalDataStore.boxStore has not been set.
            val local = LocalDataStore.boxStore!!.boxFor(DBVideoData::class.java).query().apply {
                equal(DBVideoData_.isRecord, true)
                orderDesc(DBVideoData_.createTime)
            }.build().find()
            // Example: server ids A and B against local ids B and C gives A saved as a new local
            // row, C uploaded, and B and C re-saved with type 1.
            val (server_map, local_map) = model.indexByKey(serverRecords, local, { v -> v.vod_id }, { v -> v.videoId })

            // 将云端存在但本地不存在的记录保存到本地
            serverRecords.filterNot { local_map.containsKey(it.vod_id) }.forEach { cloudItem ->
                val newData = DBVideoData().apply {
                    this.videoId = cloudItem.vod_id
                    this.title = cloudItem.vod_name
                    this.pic = cloudItem.vod_pic
                    this.seriesName = cloudItem.plot_name
                    this.type = 1
                    this.isRecord = true
                    // Null, empty or non-numeric text becomes 0 rather than failing the merge.
                    this.duration = parseLongOrZero(cloudItem.play_ratio)
                    this.playTime = parseLongOrZero(cloudItem.play_time)
                    // plot_index "3" gives 3, while null, empty or non-numeric text gives 0.
                    this.seriesIndex = cloudItem.plot_index?.let {
                        it.ifEmpty { "0" }.toIntOrNull()
                    } ?: 0
                    this.createTime = parseLongOrZero(cloudItem.create_time)
                }
                // New rows are saved with true as the second argument, existing rows below with
                // false.
                LocalDataStore.saveVideoData(newData, true)
            }


            // 将本地存在但云端不存在的记录上传到云端
            val notInCloud = local.filterNot { server_map.containsKey(it.videoId) }
            if (notInCloud.isNotEmpty()) {
                model.uploadPlayRecordsToServer(notInCloud)
            }
            // Iterates the list read before the inserts, so newly saved server items are not
            // revisited; every read entry gets type 1 whether or not it was uploaded.
            for (item in local) {
                item.type = 1
                LocalDataStore.saveVideoData(item, false)
            }
        }


        @JvmStatic
        suspend fun syncCollectRecords(
            model: RegisterViewModel,
            serverRecords: CollectData
        ) {
            // Unlike play records, all DBCollectData rows are read, with no flag filter.
            val local = LocalDataStore.boxStore!!.boxFor(DBCollectData::class.java).query().apply {
                orderDesc(DBCollectData_.createTime)
            }.build().find()
            val (cloud_map, local_map) = model.indexByKey(serverRecords, local, { v -> v.vod_id }, { v -> v.videoId })

            // 将云端存在但本地不存在的记录保存到本地
            serverRecords.filterNot { local_map.containsKey(it.vod_id) }.forEach { cloudItem ->
                val newData = DBCollectData().apply {
                    this.videoId = cloudItem.vod_id
                    this.title = cloudItem.vod_name
                    this.pic = cloudItem.vod_pic
                    this.blurb = cloudItem.vod_blurb
                    this.type = 1
                    this.createTime = parseLongOrZero(cloudItem.create_time)
                }
                LocalDataStore.saveCollectData(newData, true)
            }


            // 将本地存在但云端不存在的记录上传到云端
            val pushNeedCloudData = local.filterNot { cloud_map.containsKey(it.videoId) }
            if (pushNeedCloudData.isNotEmpty()) {
                model.uploadCollectRecordsToServer(pushNeedCloudData)
            }
            for (item in local) {
                item.type = 1
                LocalDataStore.saveCollectData(item, false)
            }
        }

        @JvmStatic
        private fun parseLongOrZero(value: String?): Long {
            // Example: "1700" gives 1700, while null, "" (mapped to "0") and "12x" all give 0.
            return value?.ifEmpty { "0" }?.toLongOrNull() ?: 0
        }
    }

    fun <L, S> indexByKey(
        serverRecords: List<L>,
        local: List<S>,
        serverKey: (L) -> String?,
        localKey: (S) -> String?
    ): Pair<Map<String?, L>, Map<String?, S>> {
        // associateBy keeps the last element for a repeated key, so duplicate ids collapse to one
        // entry; a null key is kept as an ordinary map key.
        val server_map = serverRecords.associateBy { serverKey(it) }
        val local_map = local.associateBy { localKey(it) }
        return Pair(server_map, local_map)
    }
}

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
    val bean = Post<RegisterLoginBean>("${Api.instance.baseUrl()}/api/Register/email") {
        b_3 = FallbackResponseConverter()
        p("email", email)
        p("password", password)
        p("code", emailCode)
        p("uuid", Api.instance.getUuid2())
        if (!nickname.isNullOrEmpty()) p("nickname", nickname)
        if (!invitecode.isNullOrEmpty()) p("invitecode", invitecode)
    }.await()
    
    // As in the username flow, the token is copied into the user info before the follow-up
    // requests are created.
    Api.instance.setUserinfo(bean.user_info.copy(token = bean.token))
    // 两个请求先同时发出，再依次等待结果
    val recordAwait = Get<RecordData>(Api.instance.recordUrl()) {
        d("page", "all")
        b_3 = FallbackResponseConverter()
    }
    val collectAwait = Get<CollectData>(Api.instance.collectUrl(), block = CollectPageConfig)
    // Each await has its own fallback, so a failed record fetch does not stop the collection
    // result from being used.
    val playRecord = try {
        recordAwait.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        RecordData()
    }
    val collectRecord = try {
        collectAwait.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CollectData()
    }
    // Play records are merged fully before the collection merge starts; an exception in the first
    // skips the second.
    model.syncPlayRecords(playRecord)
    model.syncCollectRecords(collectRecord)
}
