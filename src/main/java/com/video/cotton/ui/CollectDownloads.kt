/*
 * Builds a download entry for each given episode index and appends it to the caller's list,
 * skipping indexes where createDownVideo returns null.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBDownVideo

suspend fun collectDownloads(
    index: List<Int>,
    model: DetailsViewModel,
    type: Int,
    downVideoArrayList: MutableList<DBDownVideo>
) {
    for (playIndex in index) {
        val video = model.createDownVideo(playIndex, type)
        if (video != null) {
            downVideoArrayList.add(video)
        }
    }
}
