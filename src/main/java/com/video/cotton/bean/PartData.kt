/*
 * Pairs an event id with a list of items, both empty by default.
 */
package com.video.cotton.bean

data class PartData(
    var event_id: String = "",
    var list: List<PartDataItem> = mutableListOf()
)
