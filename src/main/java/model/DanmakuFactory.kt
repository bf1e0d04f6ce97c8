/*
 * Builds a BaseDanmaku whose duration depends on its type: scrolling ones (type 1) last 3800 ms
 * times the speed factor, and all others last 4000 ms.
 */
package model

import com.core.video.weight.danmaku.model.android.DanmakuContext

/** Builds danmaku with the display times of [context]. */
class DanmakuFactory(val context: DanmakuContext) {
    fun createDanmaku(type: Int, context: DanmakuContext): BaseDanmaku = BaseDanmaku(type).apply {
        // With a scrollSpeedFactor of 1.5, a scrolling danmaku lasts 5700 ms.
        duration = if (type == 1) (SCROLL_DURATION * context.scrollSpeedFactor).toLong() else FIXED_DURATION
    }

    companion object {
        const val SCROLL_DURATION = 3800L
        const val FIXED_DURATION = 4000L
    }
}
