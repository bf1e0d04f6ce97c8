/*
 * Saves the whole list in one saveAll call, passing true as addDownloadTask does.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBDownVideo
import com.video.cotton.model.DownLoadUtils

suspend fun saveDownloads(
    downVideoArrayList: List<DBDownVideo>
) {
    DownLoadUtils.saveAll(downVideoArrayList, true)
}
