/*
 * Supplies a new DanmakuContext on each call, for use as a lazy initializer.
 */
package com.core.video.videocontroller.component

import com.core.video.weight.danmaku.model.android.DanmakuContext

internal object DanmakuContextFactory : () -> DanmakuContext {
    override fun invoke(): DanmakuContext = DanmakuContext()

}
