// Stand-in for com.drake.interval.Interval (Interval library, not served): a ticking counter/countdown on the
// main thread. The short member names are the ones the app calls: a = end, l = count, m = state, g = finish
// callbacks, i = delay left at a pause, j = ticker job, d() = launch, o() = start, g() = pause, p() = resume,
// b() = cancel, c {} = finish {}, f(owner) = life(owner).
package com.drake.interval

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Emits a count every [period] [unit] from [start] towards [a] (the end; up or down), then finishes.
 * An end of -1 never finishes. A period below one unit counts one step per unit.
 */
open class Interval @JvmOverloads constructor(
    @JvmField var a: Long,
    period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0,
) {
    /** Endless: counts up from 0 every [period] [unit]. */
    @JvmOverloads
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    private val period = period.coerceAtLeast(1)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val subscribeList = mutableListOf<Interval.(Long) -> Unit>()

    /** Finish callbacks. */
    @JvmField val g = mutableListOf<Interval.(Long) -> Unit>()
    /** Current count. */
    @JvmField var l: Long = start
    /** State. */
    @JvmField var m: IntervalStatus = IntervalStatus.STATE_IDLE
    /** Delay (in [unit]) left of the wait that a pause interrupted. */
    @JvmField var i: Long = 0
    /** The running ticker. */
    @JvmField var j: Job? = null

    private var pendingStep = false
    private var waitStarted = 0L
    private var waitMillis = 0L

    val count get() = l
    val state get() = m

    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribeList.add(block) }

    fun finish(block: Interval.(Long) -> Unit) = apply { g.add(block) }

    fun c(block: Interval.(Long) -> Unit) = finish(block)

    /** Cancels the interval when [owner] reaches [event]. */
    @JvmOverloads
    fun life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == event) cancel() })
    }

    @JvmOverloads
    fun f(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) = life(owner, event)

    fun start() = apply {
        if (m != IntervalStatus.STATE_IDLE) return@apply
        m = IntervalStatus.STATE_ACTIVE
        l = start
        pendingStep = false
        d(initialDelay)
    }

    fun o() = start()

    /** Ends now and calls the finish callbacks. */
    fun stop() {
        if (m == IntervalStatus.STATE_IDLE) return
        j?.cancel()
        j = null
        m = IntervalStatus.STATE_IDLE
        g.toList().forEach { it(this, l) }
    }

    /** Ends now without the finish callbacks. */
    fun cancel() {
        if (m == IntervalStatus.STATE_IDLE) return
        j?.cancel()
        j = null
        m = IntervalStatus.STATE_IDLE
    }

    fun b() = cancel()

    fun pause() {
        if (m != IntervalStatus.STATE_ACTIVE) return
        j?.cancel()
        j = null
        val left = (waitMillis - (SystemClock.uptimeMillis() - waitStarted)).coerceAtLeast(0)
        i = unit.convert(left, TimeUnit.MILLISECONDS)
        m = IntervalStatus.STATE_PAUSE
    }

    fun g() = pause()

    fun resume() {
        if (m != IntervalStatus.STATE_PAUSE) return
        m = IntervalStatus.STATE_ACTIVE
        d(i)
    }

    fun p() = resume()

    /** Runs the ticker: waits [delay] [unit], then steps and emits once per period until the end. */
    fun d(delay: Long) {
        j?.cancel()
        j = scope.launch {
            var wait = delay
            while (true) {
                waitStarted = SystemClock.uptimeMillis()
                waitMillis = unit.toMillis(wait)
                delay(waitMillis)
                if (pendingStep) l += if (a != -1L && start > a) -1 else 1
                pendingStep = true
                subscribeList.toList().forEach { it(this@Interval, l) }
                if (m != IntervalStatus.STATE_ACTIVE) return@launch
                if (a != -1L && l == a) {
                    j = null
                    m = IntervalStatus.STATE_IDLE
                    g.toList().forEach { it(this@Interval, l) }
                    return@launch
                }
                wait = period
            }
        }
    }
}
