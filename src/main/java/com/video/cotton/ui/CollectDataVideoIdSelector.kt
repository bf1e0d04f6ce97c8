/*
 * Returns a stored collect record's videoId as a non-null Any value.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBCollectData

private class CollectDataVideoIdSelector : (DBCollectData) -> Any {
    override fun invoke(data: DBCollectData): Any {
        return data.videoId
    }
}
