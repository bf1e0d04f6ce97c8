/*
 * One activity entry; numeric fields default to zero, strings to empty.
 */
package com.video.cotton.bean

data class PartDataItem(
    var activity_type: String = "",
    var target_id: String = "",
    var duration: Long = 0,
    var start_time: Long = 0
)
