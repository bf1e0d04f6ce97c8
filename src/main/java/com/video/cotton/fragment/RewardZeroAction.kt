/*
 * Callback that calls the fragment's loadRewardVideo with 0, used by AdClickAction.
 */
package com.video.cotton.fragment

internal class RewardZeroAction(private val fragment: DetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.loadRewardVideo(0)
    }

}
