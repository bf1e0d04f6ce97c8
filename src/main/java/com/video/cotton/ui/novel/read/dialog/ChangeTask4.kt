/*
 * invoke takes only a coroutine scope, and its body is empty.
 */
package com.video.cotton.ui.novel.read.dialog

import kotlinx.coroutines.CoroutineScope

class ChangeTask4 {
    suspend fun invoke(scope: CoroutineScope) {
    }
}
