/*
 * Returns a RecordDataItem's vod_id as a non-null Any value.
 */
package com.video.cotton.ui

import com.video.cotton.bean.RecordData

private class RecordItemVodIdSelector : (RecordData.RecordDataItem) -> Any {
    override fun invoke(record: RecordData.RecordDataItem): Any {
        return record.vod_id
    }
}
