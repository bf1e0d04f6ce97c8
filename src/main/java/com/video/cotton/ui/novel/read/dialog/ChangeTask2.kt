/*
 * invoke takes a scope and a nullable book list and does nothing.
 */
package com.video.cotton.ui.novel.read.dialog

import com.video.cotton.bean.novel.DBBook
import kotlinx.coroutines.CoroutineScope

class ChangeTask2 {
    suspend fun invoke(scope: CoroutineScope, list: ArrayList<DBBook?>?) {
    }
}
