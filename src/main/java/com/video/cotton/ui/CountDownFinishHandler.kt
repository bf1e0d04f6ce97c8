/*
 * Interval finish callback that clears busy so sendEmailCode can start another countdown, then
 * posts 0 to countdown.
 */
package com.video.cotton.ui

import com.drake.interval.Interval

internal class CountDownFinishHandler(private val viewModel: RegisterViewModel) :
    (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, count: Long) {
        viewModel.busy = false
        viewModel.countdown.postValue(0)
    }
}
