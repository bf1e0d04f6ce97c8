/*
 * Refresh callback that runs DetailsLoader in a coroutine scope tied to the layout and sends any
 * thrown error to DetailsErrorHandler.
 */
package com.video.cotton.fragment

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scope

class DetailsRefreshHandler(
    private val videoId: String,
    private val fragment: DetailsFragment
) : (PageRefreshLayout) -> Unit {

    override fun invoke(it: PageRefreshLayout) {
        it.scope {
            DetailsLoader.load(this, it, videoId, fragment)
        }.catch(DetailsErrorHandler(fragment))
    }
}
