/*
 * Runs in each rule task's onFinally; the call that brings finishedCount to ruleList.size posts
 * false and calls stopChange.
 */
package com.video.cotton.ui.novel.read.dialog

import kotlinx.coroutines.CoroutineScope

class ChangeTask5(private val model: SourceViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        model.finishedCount++
        if (model.finishedCount == model.ruleList.size) {
            model.stateLiveData.postValue(false)
            model.stopChange()
        }
    }
}
