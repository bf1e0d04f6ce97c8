package com.video.cotton.fragment

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.ShareVideoData
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the shared video data is retrieved from the API.
 * Throws [NullPointerException] if the converter returns no data.
 */
internal suspend fun fetchShareVideo(
    context: CoroutineScope,
    url: String,
    tag: Any?,
    block: ((UrlRequest) -> Unit)?
): ShareVideoData {
    // await suspends until the request finishes and rethrows any failure in the caller's
    // coroutine.
    return context.Get<ShareVideoData>(url, tag, block).await()
}
