/*
 * Interval tick callback that posts each tick's count to the view model's countdown through
 * postValue.
 */
package com.video.cotton.ui

import com.drake.interval.Interval

internal class CountDownTickHandler(private val viewModel: RegisterViewModel) :
    (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, count: Long) {
        viewModel.countdown.postValue(count)
    }
}
