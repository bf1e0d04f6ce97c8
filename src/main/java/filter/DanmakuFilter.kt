package filter

import model.BaseDanmaku

/** A user filter: true hides the danmaku. */
interface DanmakuFilter {
    fun filter(danmaku: BaseDanmaku): Boolean
}
