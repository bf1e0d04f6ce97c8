/*
 * Registers a download once per taskId, storing new entries in LocalDataStore and
 * DownLoadUtils.tasks, then saves it.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBDownVideo
import com.video.cotton.model.DownLoadUtils
import app.cotton.storage.LocalDataStore

suspend fun addDownloadTask(
    info: DBDownVideo
) {
    val exist = DownLoadUtils.tasks.find { it.taskId == info.taskId }
    if (exist == null) {
        val newId = LocalDataStore.saveDownVideo(info)
        // The stored id is written back onto info, so the object added to tasks and the save below
        // both carry it.
        info.id = newId
        DownLoadUtils.tasks.add(info)
    }
    DownLoadUtils.save(info, true)
}
