/*
 * Reloads the header's episode list from detail.seriesList and scrolls only when the saved
 * seriesIndex is past the end.
 */
package com.video.cotton.fragment

import com.video.cotton.databinding.DetailsHeaderBinding
import com.video.cotton.ui.DetailsViewModel
import recycler.setData

internal val seriesListUpdate:DetailsViewModel.(DetailsHeaderBinding) -> Unit = { binding ->
    val seriesList = detail.seriesList
    binding.recyclerSeries.setData(detail.seriesList)
    if (videoData.seriesIndex >= seriesList.size) {
        // For example, 10 episodes with index 12 scroll to position 9.
        binding.recyclerSeries.scrollToPosition(seriesList.size - 1)
    }
}
