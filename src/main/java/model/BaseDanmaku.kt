package model

/**
 * One comment: [type] 1 scrolls right to left, 5 stays at the top, 4 at the bottom. [time] is the
 * video time in ms at which it appears, for [duration] ms.
 */
class BaseDanmaku(val type: Int) {
    var text: CharSequence = ""
    var time = 0L
    var duration = 0L
    var textSize = 25f
    var textColor = -1
    var textShadowColor = 0
    var padding = 0
    var flags: GlobalFlagValues? = null
    var timer: DrawTimer? = null

    /** Row on screen, -1 until placed; width measured when drawn. */
    var row = -1
    var paintWidth = -1f

    fun isTimeOut(now: Long) = now > time + duration

    fun isShown(now: Long) = now >= time && !isTimeOut(now)
}
