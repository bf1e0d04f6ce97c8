/*
 * Logs a user in, then reconciles their play history and favorites between the server and the
 * local object store. login posts the credentials, stores the returned user info with its token,
 * requests both remote lists and loads the matching local rows. indexByKey keys each side by video
 * ID, so remote-only entries are saved locally and local-only entries are handed to the two upload
 * methods. Each upload runs in its own lifecycle-bound scope and is not awaited, so the sync work
 * in login does not wait for uploads to finish. loggedIn is written last, whatever the outcome.
 */
package com.video.cotton.ui

import kotlinx.coroutines.CancellationException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.Post
import com.drake.tooltip.b
import com.google.gson.Gson
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBCollectData_
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutCollect
import com.video.cotton.bean.PutRecord
import com.video.cotton.bean.RecordData
import com.video.cotton.bean.RegisterLoginBean
import com.video.cotton.model.Api
import app.cotton.storage.FallbackResponseConverter
import app.cotton.storage.LocalDataStore
import app.cotton.storage.RawResponseConverter

class LoginViewModel : ViewModel() {
    @JvmField val messageData = MutableLiveData<String>()
    @JvmField val tokenData = MutableLiveData<String>()
    /**
     * Set in the finally block of login on both success and failure, so observers get a value
     * after every attempt.
     */
    val loggedIn = MutableLiveData<Boolean>()

    // 空字符串按 "0" 处理，无法解析时返回 0
    private fun String?.parseLongOrZero(): Long {
        // Worked cases: "42" gives 42, "" becomes "0" and gives 0, and "4.5" or null both give 0.
        return this?.ifEmpty { "0" }?.toLongOrNull() ?: 0L
    }

    /**
     * Builds one lookup map per list with associateBy, so a duplicate key keeps only the last
     * element: for remote IDs ["7","7"], the map holds the second item under "7". Both maps are
     * returned because each side is filtered against the other's keys.
     */
    fun <T, K> indexByKey(
        primary: List<T>,
        secondary: List<K>,
        primaryKey: (T) -> String,
        secondaryKey: (K) -> String
    ): Pair<Map<String, T>, Map<String, K>> {
        val primaryMap = primary.associateBy(primaryKey)
        val secondaryMap = secondary.associateBy(secondaryKey)
        return Pair(primaryMap, secondaryMap)
    }

    fun login(username: String?, password: String?) {
        scopeLife {
            // Any failure here, including a conversion error, skips the rest of the block and goes
            // to catch, so no sync runs without a successful login.
            val bean = Post<RegisterLoginBean>("${Api.getBaseUrl()}/api/Login/login") {
                param("username", username)
                param("password", password)
                param("uuid", Api.getUuid2())
                converter = FallbackResponseConverter()
            }.await()

            // The token arrives at the top level of the response and is copied into the stored
            // user info alongside the user fields.
            Api.userinfo = bean.user_info.copy(token = bean.token)

            // 两个远程请求并发执行
            val recordDeferred = Get<RecordData>(Api.getPlaylogUrl()) {
                param("page", "all")
                converter = FallbackResponseConverter()
            }

            val collectDeferred = Get<CollectData>(Api.getCollectlogUrl()) {
                param("page", "all")
                converter = FallbackResponseConverter()
            }

            // 等待两个远程请求结果（通过 async 包装后可以并发进行）
            val record = try {
                // CancellationException is rethrown so that leaving the lifecycle still cancels
                // the coroutine. Any other error becomes an empty result, and the sync continues
                // as if the server had nothing.
                recordDeferred.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                RecordData()
            }
            val collect = try {
                collectDeferred.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // 忽略单个请求的异常，继续处理（后续逻辑对空列表有友好处理）
                CollectData()
            }


            val remoteRecordList = record
            val remoteCollectList = collect

            // 获取本地数据
            val localPlayRecord = LocalDataStore.boxStore!!.boxFor(DBVideoData::class.java).query().apply {
                // Only rows flagged as play records are loaded, newest first.
                equal(DBVideoData_.isRecord, true)
                orderDesc(DBVideoData_.createTime)
            }.build().find()

            // 按视频 ID 建立远程与本地记录的索引
            val (remoteRecordMap, localRecordMap) = indexByKey(
                primary = remoteRecordList,
                secondary = localPlayRecord,
                primaryKey = { it.vod_id },
                secondaryKey = { it.videoId }
            )

            // 处理远程有但本地无的记录
            (remoteRecordList.filter { it.vod_id !in localRecordMap }.map { item ->
                DBVideoData(
                    videoId = item.vod_id,
                    title = item.vod_name,
                    pic = item.vod_pic,
                    seriesName = item.plot_name,
                    type = 1,
                    isRecord = true,
                    duration = item.play_ratio.parseLongOrZero(),
                    playTime = item.play_time.parseLongOrZero(),
                    seriesIndex = item.plot_index?.ifEmpty { "0" }?.toIntOrNull() ?: 0,
                    createTime = item.create_time.parseLongOrZero()
                )
            }).forEach { LocalDataStore.saveVideoData(it, true) }

            // 处理本地有但远程无的记录
            val unsyncedLocalRecords = localPlayRecord.filter { it.videoId !in remoteRecordMap }
            // Entries present locally but absent remotely are sent up in a separate scope, and
            // this call returns at once.
            if (unsyncedLocalRecords.isNotEmpty()) uploadPlayRecordsToServer(unsyncedLocalRecords)

            // 统一更新本地数据
            localPlayRecord.forEach { item ->
                item.type = 1
                // Every pre-existing local row, uploaded or not, is re-saved with type 1, the same
                // type given to rows created from remote data. It passes false where those new
                // rows passed true.
                LocalDataStore.saveVideoData(item, false)
            }

            // 收藏记录处理
            val localCollectData = LocalDataStore.boxStore!!.boxFor(DBCollectData::class.java).query().apply {
                    // Unlike play records, favorites are loaded with no filter.
                    orderDesc(DBCollectData_.createTime)
                }.build().find()

            val (remoteCollectMap, localCollectMap) = indexByKey(
                primary = remoteCollectList,
                secondary = localCollectData,
                primaryKey = { it.vod_id },
                secondaryKey = { it.videoId }
            )

            (remoteCollectList.filter { it.vod_id !in localCollectMap }.map { item ->
                DBCollectData(
                    videoId = item.vod_id,
                    title = item.vod_name,
                    pic = item.vod_pic,
                    blurb = item.vod_blurb,
                    type = 1,
                    createTime = item.create_time.parseLongOrZero()
                )
            }).forEach { LocalDataStore.saveCollectData(it, true) }

            val unsyncedLocalCollects = localCollectData.filter { it.videoId !in remoteCollectMap }
            // Same pattern as play records: the upload starts in its own scope and is not awaited.
            if (unsyncedLocalCollects.isNotEmpty()) uploadCollectRecordsToServer(unsyncedLocalCollects)

            localCollectData.forEach { item ->
                item.type = 1
                LocalDataStore.saveCollectData(item, false)
            }
        }.catch {
            // message.toString() turns a null message into the text "null".
            b(it.message.toString())
        }.finally {
            // Runs after catch as well, so loggedIn reflects Api.userId even when login failed; a
            // value of 0 or below yields false.
            loggedIn.value = Api.userId > 0
        }
    }


    /**
     * Converts play-record rows into PutRecord items and posts them as one JSON batch. Rows with
     * isRecord false are dropped, although login only passes rows already queried with isRecord
     * true.
     */
    private fun uploadPlayRecordsToServer(localRecords: List<DBVideoData>) {
        if (localRecords.isEmpty()) return
        scopeLife {
            val upLogData = PutRecord()
            localRecords.filter { it.isRecord }.forEach {
                val upLogDataItem = PutRecord.Item()
                upLogDataItem.play_ratio = it.duration.toString()
                upLogDataItem.play_time = it.playTime.toString()
                upLogDataItem.plot_name = it.seriesName
                upLogDataItem.plot_index = it.seriesIndex
                upLogDataItem.create_time = it.createTime
                upLogDataItem.vod_id = it.videoId
                upLogDataItem.vod_name = it.title
                upLogDataItem.vod_pic = it.pic
                upLogData.list.add(upLogDataItem)
            }

            // Only the item list is serialized, so the request body is a JSON array rather than
            // the PutRecord wrapper.
            val dataString = Gson().toJson(upLogData.list)
            Post<Empty2Bean>(Api.getPlaylogBatchAddUrl()) {
                json(dataString)
                converter = RawResponseConverter()
            }.await()

            // Reached only when await returns without throwing.
            LogCat.a("播放记录上传成功: ${localRecords.size}条")
        }
    }


    /**
     * Same batch upload for favorites, without filtering: each row passed becomes one PutCollect
     * item carrying its time, ID, title, blurb and picture.
     */
    private fun uploadCollectRecordsToServer(localRecords: List<DBCollectData>) {
        if (localRecords.isEmpty()) return
        scopeLife {
            val upLogData = PutCollect()
            localRecords.forEach {
                val upLogDataItem = PutCollect.Item()
                upLogDataItem.create_time = it.createTime
                upLogDataItem.vod_id = it.videoId
                upLogDataItem.vod_name = it.title
                upLogDataItem.vod_blurb = it.blurb
                upLogDataItem.vod_pic = it.pic

                upLogData.list.add(upLogDataItem)
            }

            // As with play records, the body is a bare JSON array of the items.
            val dataString = Gson().toJson(upLogData.list)
            Post<Empty2Bean>(Api.getCollectlogBatchAddUrl()) {
                json(dataString)
                converter = RawResponseConverter()
            }.await()

            LogCat.a("收藏记录上传成功: ${localRecords.size}条")
        }
    }
}
