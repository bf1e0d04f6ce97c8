/*
 * invoke receives a scope and a Throwable, ignoring both.
 */
package com.video.cotton.ui.novel.read.dialog

import kotlinx.coroutines.CoroutineScope

class ChangeTask3 {
    suspend fun invoke(scope: CoroutineScope, e: Throwable) {
    }
}
