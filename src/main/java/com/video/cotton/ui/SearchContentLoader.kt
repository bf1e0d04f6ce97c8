package com.video.cotton.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.Get
import com.video.cotton.bean.SearchContentData
import com.video.cotton.model.Api
import kotlinx.coroutines.CoroutineScope

/**
 * Requests page layout.index for the keyword, ten items per page.
 */
internal suspend fun CoroutineScope.loadSearchContent(layout: PageRefreshLayout, keyword: String) {
    val dataList = ArrayList<SearchContentData.SearchContentDataItem>()
    try {
        val response = Get<SearchContentData>(Api.baseUrl() + "/api/search/searchvideo") {
            param("keyword", keyword)
            param("page", layout.index)
            param("pagesize", 10)
        }.await()
        dataList.addAll(response)
    } catch (e: Exception) {
        // A failed request is passed on to the caller instead of finishing the page
        throw e
    }
    // The check is true only when this page brought items, so an empty page passes
    // false.
    layout.addData(dataList) { dataList.size > 0 }
}
