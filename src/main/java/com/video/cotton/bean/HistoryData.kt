/*
 * Groups DBHistory records under one title; each instance without a given list gets its own fresh
 * empty list.
 */
package com.video.cotton.bean

data class HistoryData(
    var title:String = "",
    var historyList: List<DBHistory> = arrayListOf(),
)
