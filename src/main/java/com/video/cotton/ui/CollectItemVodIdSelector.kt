/*
 * Returns a CollectDataItem's vod_id as a non-null Any value.
 */
package com.video.cotton.ui

import com.video.cotton.bean.CollectData

private class CollectItemVodIdSelector : (CollectData.CollectDataItem) -> Any {
    override fun invoke(data: CollectData.CollectDataItem): Any {
        return data.vod_id
    }
}
