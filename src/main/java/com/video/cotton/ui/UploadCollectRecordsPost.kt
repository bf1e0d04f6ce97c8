/*
 * Suspends until a POST to url, set up by the given block, finishes, then returns the Empty2Bean
 * that await produces.
 */
package com.video.cotton.ui

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.video.cotton.bean.Empty2Bean
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.postUploadCollectRecords(
    url: String,
    config: BodyRequest.() -> Unit
): Empty2Bean {
    return Post<Empty2Bean>(url, block = config).await()
}
