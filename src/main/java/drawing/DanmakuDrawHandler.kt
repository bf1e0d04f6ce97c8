/*
 * Runs a danmaku frame loop on the main looper. prepare sets ready and replaces any earlier task,
 * resume starts a MSG_FRAME message that posts itself again, and pause or quit stop it. Callbacks
 * hear of preparing, of drawing starting and of each timer tick. seekTo, show and hide only redraw
 * once.
 */
package drawing

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.core.video.weight.danmaku.model.android.DanmakuContext
import model.BaseDanmaku
import model.DrawTimer

/**
 * Drives a danmaku view on the main thread: keeps its [timer] running while not [paused] and asks
 * the view for a frame every 16 ms.
 */
class DanmakuDrawHandler(
    val danmakuContext: DanmakuContext,
    private val invalidate: () -> Unit,
) : Handler(Looper.getMainLooper()) {

    interface Callback {
        fun onTimerUpdated(timer: DrawTimer)
        fun onPrepared()
        fun onDrawingStarted()
        fun onDrawingFinished()
    }

    /** The danmaku to draw, in time order. */
    class DrawTask {
        val danmakus = ArrayList<BaseDanmaku>()

        fun addDanmaku(danmaku: BaseDanmaku) {
            // Goes in before the first later danmaku, so ties keep their arrival order: with times
            // 1, 3, 3, 5, a new 3 lands at index 3.
            val at = danmakus.indexOfFirst { it.time > danmaku.time }
            if (at < 0) danmakus.add(danmaku) else danmakus.add(at, danmaku)
        }
    }

    var drawTask: DrawTask? = null
    val timer = DrawTimer()
    var callback: Callback? = null
    var ready = false
    var paused = true
    var visible = true
    private var lastTick = 0L

    fun prepare(list: List<BaseDanmaku>) {
        drawTask = DrawTask().apply { danmakus.addAll(list) }
        ready = true
        callback?.onPrepared()
    }

    fun resume() {
        if (!ready) return
        if (paused) {
            paused = false
            // Restarting lastTick here keeps the paused time out of the first frame's delta.
            lastTick = SystemClock.uptimeMillis()
            callback?.onDrawingStarted()
        }
        // Pending frames are cleared first, so calling resume twice never runs two loops at once.
        removeMessages(MSG_FRAME)
        sendEmptyMessage(MSG_FRAME)
    }

    fun pause() {
        paused = true
        removeMessages(MSG_FRAME)
    }

    fun seekTo(ms: Long) {
        timer.update(ms)
        drawTask?.danmakus?.forEach { it.row = -1 }
        invalidate()
    }

    fun showDanmakus() {
        visible = true
        invalidate()
    }

    fun hideDanmakus() {
        visible = false
        invalidate()
    }

    fun quit() {
        // With ready false, a frame still queued does nothing and resume returns early until
        // prepare runs again.
        ready = false
        pause()
        removeCallbacksAndMessages(null)
        drawTask = null
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_FRAME -> if (!paused && ready) {
                val now = SystemClock.uptimeMillis()
                // The timer moves by the real time that passed: a frame that arrives 20 ms after
                // the last one adds 20, not 16.
                timer.add(now - lastTick)
                lastTick = now
                callback?.onTimerUpdated(timer)
                invalidate()
                sendEmptyMessageDelayed(MSG_FRAME, 16)
            }
            // Redraws without moving the timer.
            MSG_UPDATE -> invalidate()
        }
    }

    companion object {
        const val MSG_FRAME = 1
        const val MSG_UPDATE = 11
    }
}
