/*
 * Reacts to each text emitted by a flow from the search box. When the text is non-empty and
 * isInitialState is set, it shows the tip panel, hides the results, cancels any earlier tip
 * request and fetches title tips for that text. Empty text hides the tip panel and the results.
 * The activity's searchJob holds the running tip request so that the next emission can cancel it.
 */
package com.video.cotton.ui

import android.view.View
import com.drake.net.Get
import com.drake.net.utils.b
import com.drake.statelayout.StateLayout
import com.video.cotton.bean.TipData
import com.video.cotton.databinding.ActivitySearchBinding
import com.video.cotton.model.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import recycler.setData as setItems

internal class SearchInputCollector(
    val scope: CoroutineScope,
    val activity: SearchActivity,
    val binding: ActivitySearchBinding
) : FlowCollector<String> {
    override suspend fun emit(text: String) {
        if (text.isNotEmpty()) {
            // The first non-empty emission only arms the tip search
            if (activity.isInitialState) {
                val tipBinding = activity.binding
                tipBinding.stateTip.visibility = View.VISIBLE
                activity.hideResults()
                // Cancelling the previous request keeps a slower reply for older text from
                // overwriting the tips for the current text.
                activity.searchJob?.cancel()
                tipBinding.stateTip.let {
                    it.showLoading()
                    activity.searchJob = b.i(activity) {
                        val list = Get<TipData>(Api.baseUrl() + "/api/search/searchtitle") {
                            param("keyword", text)
                        }.await()
                        // An empty tip list ends in the same call as a failed request.
                        if (list.isNotEmpty()) {
                            tipBinding.stateTip.showContent()
                            tipBinding.recyclerTip.setItems(list)
                        } else {
                            StateLayout.j(tipBinding.stateTip)
                        }
                    }.catch {
                        StateLayout.j(tipBinding.stateTip)
                    }
                }
            }

            activity.isInitialState = true
        } else {
            binding.stateTip.visibility = View.GONE
            activity.hideResults()
        }
    }

}
