/*
 * Callback that calls loadRewardVideo with 2, handed to AdTipPopup by DownloadClickAction.
 */
package com.video.cotton.fragment

internal class SelectDownSourceAction(private val fragment: DetailsFragment, private val index: Int) : () -> Unit {

    override fun invoke() {
        fragment.loadRewardVideo(2)
    }

}
