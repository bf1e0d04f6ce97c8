/*
 * Runs the search screen: a hot list with up to ten recent history keys above the hot keywords, a
 * tip list, and a result list loaded for one keyword at a time. Edit-text changes are debounced,
 * stripped of repeats and passed to launchSearchInput. Tip taps, the search button, performSearch
 * and a title from the bundle all go through searchContent, which saves the key, rebuilds the
 * history entry in dataList and restarts the result load. The hot-list refresh and searchContent
 * share dataList and both expect any history entry at index 0.
 */
package com.video.cotton.ui

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.ads.AdLoader
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.debounce
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.video.cotton.bean.ConfigData
import com.video.cotton.bean.DBHistory
import com.video.cotton.bean.DBHistory_
import com.video.cotton.bean.HistoryData
import com.video.cotton.bean.HotData
import com.video.cotton.bean.SearchContentData
import com.video.cotton.bean.TipData
import com.video.cotton.databinding.ActivitySearchBinding
import com.video.cotton.model.Api
import com.cotton.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import app.cotton.storage.LocalDataStore

class SearchActivity : EngineActivity<ActivitySearchBinding>(R.layout.activity_search) {

    private val title: String by bundle("")

    private var isTipShown = false

    var isInitialState = true

    /** Whether the search history shows all its keys. */
    var searchPending = false

    /**
     * Reads and writes searchPending directly, so the two names always hold the same value.
     */
    var searchPushLoadData: Boolean
        get() = searchPending
        set(value) { searchPending = value }

    /**
     * Checks results first, then tips, so one back press closes only the top layer: with results
     * open over visible tips, it hides the results and leaves the tips showing.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            binding.run {
                if (refreshContent.isVisible) {
                    hideResults()
                } else if (stateTip.isVisible) {
                    editQuery.setText("")
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Holds the scope of the running result load, so that searchContent can cancel it before
     * loading a new keyword.
     */
    var searchJob: CoroutineScope? = null
    /**
     * Models for the hot list: an optional history entry at index 0, followed by the hot entry.
     */
    val dataList = ArrayList<Any>()

    override fun initData() {
        // Takes tag-0 history rows, newest first, at most ten from offset 0. The history entry is
        // added only when rows exist, so an empty store leaves just the hot entry. showLoading
        // starts the first refresh.
        binding.refreshHot.onRefresh {
            scope {
                val builder = LocalDataStore.boxStore!!.boxFor(DBHistory::class.java).query()
                builder.equal(DBHistory_.tag, 0)
                builder.orderDesc(DBHistory_.createTime)
                val history = builder.build().find(0, 10)
                dataList.clear()
                if (history.isNotEmpty()) {
                    dataList.add(HistoryData("搜索历史", history))
                }
                dataList.add(HotData(Api.hotList.map { ConfigData.SearchHot(title = it) }))
                addData(dataList)
            }
        }.showLoading()
    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, onBackPress)
        binding.run {
            applyTitleBar(searchBack)
            ivBack.throttleClick {
                finish()
            }
            ivClose.throttleClick {
                editQuery.setText("")
            }
            tvSearch.throttleClick {
                val text = editQuery.text.toString()
                searchContent(text)
            }
            // This is the first use of the lazy aDsController, so it creates the loader that
            // onDestroy later releases.
            aDsController.value.loadNativeExpress(Api.getBanner2(), frBanner, null)

            recyclerHot.linear()
            recyclerHot.setup {
                addType<HistoryData>(R.layout.item_history)
                addType<HotData>(R.layout.item_hot)
                // Each child list is configured once when its holder is created; onBind only swaps
                // the child models and joins the key, clear and expand taps.
                onCreate(SearchCreateHolder(this@SearchActivity))
                onBind(SearchBindHolder(this@SearchActivity))
            }

            recyclerTip.linear()
            recyclerTip.divider {
                f(10)
            }
            recyclerTip.setup {
                addType<TipData.TipDataItem>(R.layout.item_tip)
                p(R.id.ll_item) {
                    searchContent(getModel<TipData.TipDataItem>().vod_name)
                }
            }

            recyclerContent.linear()
            recyclerContent.divider {
                f(10)
            }
            recyclerContent.setup {
                addType<SearchContentData.SearchContentDataItem>(R.layout.item_content)
                p(R.id.ll_item) {
                    ContentClickListener(this@SearchActivity).invoke(this, it)
                }
            }

            // Runs in a lifecycle-bound scope, so text collection stops with the activity.
            scopeLife { launchSearchInput(editQuery.debounce().distinctUntilChanged(), this@SearchActivity, binding) }
        }

        // A non-empty title from the bundle starts a search as soon as the views are set up.
        if (title.isNotEmpty()) searchContent(title)
    }

    fun hideResults() {
        binding.run {
            recyclerContent.models = null
            refreshContent.isVisible = false
        }
    }

    fun performSearch(keyword: String) = searchContent(keyword)

    /**
     * Saves the key first, so the reloaded history already contains it. The old entry at index 0
     * is removed only when dataList has more than one item. When the list holds only the hot entry
     * (size 1), the new history is inserted ahead of it. When the history is empty, the hot list
     * is left unchanged.
     */
    fun searchContent(keyword: String) {
        LocalDataStore.saveHistory(keyword, 0)
        val history = LocalDataStore.findRecentHistory(0)
        if (history.isNotEmpty()) {
            // the history section, when present, is the first entry
            if (dataList.size > 1) {
                dataList.removeAt(0)
            }
            dataList.add(0, HistoryData("搜索历史", history))
            binding.recyclerHot.models = dataList
        }
        binding.run {
            refreshContent.isVisible = true
            // Puts the key back into the box and places the cursor after it, for example at index
            // 3 for "cat".
            editQuery.setText(keyword)
            editQuery.setSelection(keyword.length)
        }
        isInitialState = false
        // Cancels the previous keyword's load; each new refresh stores its own scope in searchJob.
        searchJob?.cancel()
        binding.refreshContent.errorLayout = R.layout.msv_layout_empty_view
        binding.refreshContent.onRefresh {
            searchJob = scope {
                loadSearchContent(this@onRefresh, keyword)
            }
        }.showLoading()
    }

    override fun onDestroy() {
        // Removes the banner views and releases the loader before the activity's own teardown
        // runs.
        binding.frBanner.removeAllViews()
        aDsController.value.release()
        super.onDestroy()
    }

    private val aDsController = lazy { AdLoader(activityWeakReference) }
}
