package model

/** Danmaku clock in milliseconds of the video. */
class DrawTimer {
    var currentMillisecond = 0L
        private set

    fun update(ms: Long) {
        currentMillisecond = ms
    }

    fun add(ms: Long) {
        currentMillisecond += ms
    }
}
