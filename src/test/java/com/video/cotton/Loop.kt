package com.video.cotton

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper in [stepMillis] steps until [done] answers true (asked once a step), for at most [seconds]. */
fun loopUntil(seconds: Long = 15, stepMillis: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    var ok = false
    while (!ok && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        Thread.sleep(5)
        ok = done()
    }
    assertTrue("timed out", ok)
}
