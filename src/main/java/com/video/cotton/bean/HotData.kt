/*
 * Wraps a list of search-hot entries from ConfigData, which is empty by default.
 */
package com.video.cotton.bean

data class HotData(
    val hotList: List<ConfigData.SearchHot> = ArrayList()
)
