/*
 * Callback that calls the fragment's loadRewardVideo with 1, used by FeedbackClickAction.
 */
package com.video.cotton.fragment

internal class RewardOneAction(private val fragment: DetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.loadRewardVideo(1)
    }

}
