/*
 * Int callback that ignores its argument and does nothing at all.
 */
package com.video.cotton.fragment

internal object NoopRewardAction : (Int) -> Unit { override fun invoke(p: Int) = Unit }
