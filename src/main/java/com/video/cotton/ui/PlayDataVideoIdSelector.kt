/*
 * Returns a video record's videoId typed Any?, unlike the non-null collect selectors.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBVideoData

private class PlayDataVideoIdSelector : (DBVideoData) -> Any? {
    override fun invoke(data: DBVideoData): Any? {
        return data.videoId
    }
}
