// Stand-in for com.drake.net.time.Interval (Net library, not served): a counter ticking on the main
// thread every period from start; reaching end (never, when end is -1) runs the finish blocks. Short
// names are those the callers use: p start, b cancel, g pause, o reset, c finish, f life.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval @JvmOverloads constructor(
    var end: Long,
    val period: Long,
    val unit: TimeUnit,
    val start: Long = 0,
    val initialDelay: Long = 0,
) {
    /** Counts seconds from 0 to [end]. */
    @JvmOverloads
    constructor(end: Long, unit: TimeUnit = TimeUnit.SECONDS) : this(end, 1, unit)

    /** Counts seconds from [start] to [end] after [initialDelay] seconds. */
    constructor(end: Long, start: Long, initialDelay: Long) : this(end, 1, TimeUnit.SECONDS, start, initialDelay)

    enum class State { IDLE, ACTIVE, PAUSE }

    var count: Long = start
        private set
    var state: State = State.IDLE
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private var nextAt = 0L
    private var leftWhenPaused = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (state != State.ACTIVE) return
            subscribers.forEach { it(count) }
            if (end != -1L && count >= end) {
                state = State.IDLE
                finishers.forEach { it(count) }
                return
            }
            count++
            schedule(unit.toMillis(period.coerceAtLeast(1)))
        }
    }

    private fun schedule(delay: Long) {
        nextAt = android.os.SystemClock.uptimeMillis() + delay
        handler.postDelayed(tick, delay)
    }

    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribers.add(block) }

    fun finish(block: Interval.(Long) -> Unit) = apply { finishers.add(block) }

    /** Starts counting from [start]; a running count starts over. */
    fun start() = apply {
        handler.removeCallbacks(tick)
        count = start
        state = State.ACTIVE
        schedule(unit.toMillis(initialDelay))
    }

    /** Stops without running the finish blocks. */
    fun cancel() {
        handler.removeCallbacks(tick)
        state = State.IDLE
    }

    fun pause() {
        if (state != State.ACTIVE) return
        handler.removeCallbacks(tick)
        leftWhenPaused = (nextAt - android.os.SystemClock.uptimeMillis()).coerceAtLeast(0)
        state = State.PAUSE
    }

    fun resume() {
        if (state != State.PAUSE) return
        state = State.ACTIVE
        schedule(leftWhenPaused)
    }

    /** Back to [start] and idle. */
    fun reset() {
        cancel()
        count = start
    }

    /** Cancels when [owner] reaches [event]. */
    @JvmOverloads
    fun life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == event) cancel() })
    }

    fun p() = start()
    fun b() = cancel()
    fun g() = pause()
    fun o() = reset()
    fun c(block: Interval.(Long) -> Unit) = finish(block)
    fun f(owner: LifecycleOwner) = life(owner)
}
