/*
 * Collects the text flow in the calling coroutine and suspends until the flow completes or that
 * coroutine is cancelled.
 */
package com.video.cotton.ui

import com.video.cotton.databinding.ActivitySearchBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.launchSearchInput(flow: Flow<String>, activity: SearchActivity, binding: ActivitySearchBinding) {
    flow.collect(SearchInputCollector(this, activity, binding))
}
