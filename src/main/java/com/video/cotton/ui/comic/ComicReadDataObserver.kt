/*
 * Binds an emitted SearchRuleData to the reading activity: it stores the record, sets the title,
 * wires the state layout's refresh, and routes chapter content to comicChapterBlock.
 */
package com.video.cotton.ui.comic

import androidx.lifecycle.Observer
import com.video.cotton.bean.SearchRuleData

class ComicReadDataObserver(private val activity: ComicReadActivity) :
    Observer<SearchRuleData> {
    override fun onChanged(value: SearchRuleData) {
        activity.apply {
            searchRuleData = value
            binding.apply {
                setTitle(value.title)
                stateLayout.apply {
                    // The refresh callback is registered before showLoading, so the loading state
                    // can run comicStateBlock with the current record.
                    onRefresh {
                        comicStateBlock(this, activity, value)
                    }
                    showLoading()
                }
                // Chapter content is observed with the activity's lifecycle, and each update
                // reaches comicChapterBlock with the same record.
                ruleViewModel.getContentComicData().observe(
                    activity.getCurrentAppCompatActivity()
                ) {
                    comicChapterBlock(it, activity, binding, value)
                }
            }
        }
    }
}
