/*
 * Runs a book search screen that swaps between a history panel and a list of results that arrive
 * one at a time. Typing a keyword or tapping a history entry calls search, which hides the panel,
 * empties bookList and hands the keyword to SearchBookViewModel. The view model reports back
 * through loadState, which drives a status line with a running count, and through searchBookList,
 * which adds one book per emission. Tapping a result goes to mergeItems, and the book that comes
 * back on bookData is posted on LiveEventBus before NovelDetailActivity opens. The view model's
 * retry is called before each new search and on pause, destroy and back press.
 */
package com.video.cotton.ui.novel.search

import app.ads.AdLoader
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.g
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.statelayout.StateLayout
import com.drake.tooltip.b
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.util.KeyboardUtils
import com.video.cotton.bean.DBHistory
import com.video.cotton.bean.DBHistory_
import com.video.cotton.bean.Hot
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.databinding.ActivitySearchBookBinding
import com.video.cotton.model.Api
import com.video.cotton.model.novel.LoadState
import com.video.cotton.ui.novel.detail.NovelDetailActivity
import com.ybioqcn.nkg.R
import app.ui.search.SearchEditorActionListener
import io.objectbox.kotlin.query
import kotlinx.coroutines.delay
import app.cotton.storage.LocalDataStore
import viewmodel.getViewModel

/**
 * Search screen that swaps between a history panel and a streamed result list shown inside
 * stateTip.
 */
class SearchBookActivity : EngineActivity<ActivitySearchBookBinding>(R.layout.activity_search_book) {
    private val searchViewModel by lazy { getViewModel(this, SearchBookViewModel::class.java) }

    /**
     * Taken from the intent bundle with an empty default; initData searches with it, and an empty
     * value leads to showHistory instead.
     */
    private val mQuery: String by bundle("")
    override fun initView() {
        binding.setKeyword("搜索历史")
        applyTitleBar(binding.searchBackLayout)
        binding.recyclerTip.layoutManager = FlexboxLayoutManager(currentAppCompatActivity)

        // The type value of each Hot picks its layout, but buildHistoryList only ever produces
        // types 2 and 3.
        binding.recyclerTip.setup {
            addType<Hot> {
                when (type) {
                    0 -> R.layout.search_title_item
                    1 -> R.layout.search_recommend_item
                    2 -> R.layout.search_history_title_item
                    else -> R.layout.search_history_item
                }
            }

            onClick(R.id.fr_hot) {
                val keyword = getModel<Hot>().name
                search(keyword)
            }

            // Removes all history saved with tag 1, the tag this screen uses, then rebuilds the
            // panel, leaving only its heading.
            onClick(R.id.iv_clear) {
                LocalDataStore.clearHistory(1)
                models = buildHistoryList()
            }
            onClick(R.id.ll_history) {
                val keyword = getModel<Hot>().name
                search(keyword)
            }
            // Deletes just the tapped entry by its box id before rebuilding the panel.
            onClick(R.id.iv_clear_x) {
                val id = getModel<Hot>().id
                LocalDataStore.boxStore!!.boxFor(DBHistory::class.java).remove(id)
                models = buildHistoryList()
            }
        }.models = buildHistoryList()

        binding.recyclerContent.linear().setup {
            addType<DBBook>(R.layout.novel_search_content_item)
            // mergeItems gets the whole list and the tapped position, and its result comes back
            // through the bookData observer.
            R.id.item.onClick {
                searchViewModel.mergeItems(bookList, modelPosition)
            }
        }

        AdLoader(activityWeakReference).loadNativeExpress(
            Api.instance.getBanner2(), binding.frBanner, null
        )

        // 观察加载状态
        var bookCount = 0
        // bookCount is shared across emissions: LOADING resets it and each ITEM adds one, so three
        // ITEMs followed by COMPLETE give a count of 3.
        searchViewModel.loadState.observe(this) {
            val statusText = when (it) {
                LoadState.LOADING -> {
                    binding.stateTip.showLoading()
                    bookCount = 0
                    "正在搜索,请稍等..."
                }

                LoadState.COMPLETE -> {
                    if (bookCount == 0) StateLayout.j(binding.stateTip)
                    "搜索完成，共（$bookCount）条结果"
                }

                LoadState.ITEM -> {
                    // The pre-increment means only the first ITEM of a search, which brings the
                    // count to 1, calls StateLayout.i.
                    if (++bookCount == 1) {
                        StateLayout.i(binding.stateTip)
                    }
                    "已搜到（$bookCount）条结果"
                }

                else -> {
                    if (bookCount == 0) StateLayout.j(binding.stateTip)
                    // Keeps the status unchanged while it still shows the history or hint text;
                    // otherwise it reports how many results the stopped search found.
                    if (binding.mKeyword == "搜索历史" || binding.mKeyword == "搜索提示") binding.mKeyword else "搜索停止，共（$bookCount）条结果"
                }
            }
            binding.setKeyword(statusText)
        }


        // Each emission appends one book and gives the same list to the adapter again.
        searchViewModel.searchBookList.observe(this) {
            bookList.add(it)
            binding.recyclerContent.bindingAdapter.models = bookList
        }

        searchViewModel.bookData.observe(this) {
            LiveEventBus.get(DBBook::class.java).post(it)
            openActivity<NovelDetailActivity>()
        }
        binding.ivBack.throttleClick { finish() }
        binding.ivClose.throttleClick { search("") }
        binding.tvSearch.throttleClick {
            val content = binding.etKeyword.text.toString()
            if (content.isNotEmpty()) search(keyword = content) else b("请输入搜索内容")
        }
        binding.etKeyword.setOnEditorActionListener(SearchEditorActionListener(binding, this))
        // Back press moves focus to the root and calls retry. It returns to the history panel
        // while results are visible and finishes the screen only from the panel.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.root.requestFocus()
                binding.root.isFocusableInTouchMode = true
                KeyboardUtils.b(binding.etKeyword)
                searchViewModel.retry()
                if (binding.stateTip.isVisible) showHistory() else finish()
            }
        })

    }

    override fun onDestroy() {
        searchViewModel.retry()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        searchViewModel.retry()
    }

    /**
     * The type-2 heading comes first, then up to ten tag-1 entries, newest first. With no saved
     * history the list holds only the heading.
     */
    private fun buildHistoryList(): List<Hot> {
        val result = mutableListOf<Hot>()
        result += Hot(2)
        LocalDataStore.searchBox().query { // 提供查询构建器
            equal(DBHistory_.tag, 1)
            orderDesc(DBHistory_.createTime) // 设置排序子句
        }.find(0, 10).forEach {
            result += Hot(3, it.key, it.id)
        }
        return result
    }

    fun search(keyword: String) {
        // Writing the keyword into the editor keeps it in step when the search comes from a tap,
        // and the cursor is placed at its end.
        binding.etKeyword.setText(keyword)
        binding.etKeyword.setSelection(keyword.length)
        if (keyword.isNotEmpty()) {
            binding.llHotSearch.visibility = View.GONE
            binding.stateTip.visibility = View.VISIBLE
            searchViewModel.retry()
            // bookList is emptied before the new search starts, so results from the last search
            // are not mixed in.
            bookList.clear()
            binding.recyclerContent.bindingAdapter.models = bookList
            searchViewModel.search(keyword)
        } else showHistory()

        // 保存关键词到历史记录
        if (keyword.isNotEmpty()) LocalDataStore.saveHistory(keyword, 1)
    }

    private fun showHistory() {
        binding.recyclerTip.bindingAdapter.models = buildHistoryList()
        binding.llHotSearch.visibility = View.VISIBLE
        binding.stateTip.visibility = View.GONE
        bookList.clear()
        binding.setKeyword("")
        binding.recyclerContent.bindingAdapter.models = bookList
    }

    override fun initData() {
        // 稍等片刻后用传入的关键词搜索
        g {
            // Waits 300 ms before the first search with the keyword passed in.
            delay(300)
            search(mQuery)
        }
    }

    /**
     * Although declared last, this field is set at construction, before initView's observers use
     * it.
     */
    private val bookList = ArrayList<DBBook>()
}
