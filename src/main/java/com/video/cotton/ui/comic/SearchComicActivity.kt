/*
 * Lets the user search comics across locally stored rules, switching between a history panel and a
 * results list. Every search goes through the text of queryInput: performSearch writes that text
 * and records history, and the debounced, de-duplicated text flow in initView then does the work.
 * On non-empty text it starts SearchRuleViewModel.search with ruleList; on empty text it rebuilds
 * the history list and hides the results. Results arrive through the view model's LiveData
 * observed in initData, while the search callbacks only update the status line via setQuery.
 * ruleList is read in onBind to set request headers for cover images, so it has to be filled
 * before result rows bind.
 */
package com.video.cotton.ui.comic

import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ads.AdLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.core.engine.base.EngineActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.debounce
import com.drake.net.utils.launchIn
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.google.android.flexbox.FlexboxLayoutManager
import com.video.cotton.bean.DBHistory
import com.video.cotton.bean.DBHistory_
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.DBRule_
import com.video.cotton.bean.DBSearchRule
import com.video.cotton.bean.Hot
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.databinding.ActivityComicSearchBinding
import com.video.cotton.databinding.ComicItemBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.game.SearchRuleViewModel
import com.ybioqcn.nkg.R
import app.comic.SearchSubmitListener
import io.objectbox.kotlin.query
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import app.registry.ImageLoader
import header.HeaderStore
import app.cotton.storage.LocalDataStore
import app.ui2.dpToPx
import click.throttleClick

class SearchComicActivity : EngineActivity<ActivityComicSearchBinding>(R.layout.activity_comic_search) {

    /**
     * Created on first use and scoped to this activity, so the same instance serves both the
     * search call and the result observer.
     */
    private val ruleViewModel by lazy { ViewModelProvider(this).get(SearchRuleViewModel::class.java) }

    /**
     * Read from the launching intent's extras, falling back to an empty string; it is only used
     * for the delayed first search in initData.
     */
    private val mQuery: String by bundle("") //  漫画搜索的关键字

    init {
        //  颜色值只做解析，结果不保存
        Color.parseColor("#3578ff")
        Color.parseColor("#6195ff")
        Color.parseColor("#00d651")
        Color.parseColor("#34f47d")
        Color.parseColor("#da8a00")
        Color.parseColor("#ffaa16")
        Color.parseColor("#ff6196")
        Color.parseColor("#ff85ae")
        Color.parseColor("#1ddca8")
        Color.parseColor("#3ef2c1")
        Color.parseColor("#a910e8")
        Color.parseColor("#c44af6")
        Color.parseColor("#7dd81c")
        Color.parseColor("#97ec3d")
        Color.parseColor("#ff4967")
        Color.parseColor("#ff7289")
        Color.parseColor("#0aa6c7")
        Color.parseColor("#2ec3e3")
        Color.parseColor("#ed1fed")
        Color.parseColor("#ff4eff")
    }

    /**
     * Holds the last text emitted by the debounced input flow, not every keystroke, so it can
     * briefly lag the visible text when the search and clear buttons test it.
     */
    var queryText = "" //  当前搜索的关键字

    init {
        Math.random()
    }

    /**
     * Filled once in initView from the DBRule box, then passed to every search and looked up by
     * title in onBind.
     */
    private val ruleList = arrayListOf<DBRule>()

    //  热搜关键词
    private val hotKeywords = mutableListOf(
        "网红游戏",
        "斗破苍穹",
        "邪神归来",
        "死神",
        "妖精的尾巴",
        "绝世唐门",
        "一拳超人",
        "全职猎人",
        "元尊",
        "风起苍岚"
    )

    override fun initData() {
        scopeLife {
            // After 300 ms the extra's query goes through the normal input path; an empty extra
            // just writes an empty text and records no history.
            delay(300)
            performSearch(mQuery)
        }
        // Search results reach the list only through this LiveData, never through the
        // SearchCallback methods.
        ruleViewModel.getSearchResults().observe(this) { list ->
            binding.comicRecycler.models = list
        }

        //  返回按钮
        binding.backIcon.throttleClick {
            finish()
        }

        //  搜索按钮
        binding.searchText.throttleClick {

            if (queryText.isNotEmpty()) {
                // Submitting unchanged text records history again, but distinctUntilChanged drops
                // the repeated value, so no new search starts.
                performSearch(queryText)
            }else{
                toast("请输入搜索内容")
            }
        }

        //  删除按钮
        binding.closeIcon.throttleClick {
            if (queryText.isNotEmpty()) {
               // Clearing the text sends an empty value through the input flow, which restores the
               // history panel.
               performSearch("")
            }
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // While results are shown, back clears the query to return to history instead of
                // leaving; a second back then finishes.
                if (binding.comicRecycler.isVisible) {
                    binding.queryInput.setText("")
                    return
                }
                finish()
            }
        })
    }

    override fun initView() {

        //  加载本地的漫画搜索规则
        ruleList.addAll(
            LocalDataStore.boxStore!!
                .boxFor(DBRule::class.java).query {
                    // Only rules whose type equals 2 are kept for searching.
                    equal(DBRule_.type, 2L)
                }.find())

        setStatusBarView(binding.backLayout, true)
        binding.setQuery("")

        //  初始化布局管理器
        binding.historyRecycler.layoutManager = FlexboxLayoutManager(this)
        binding.historyRecycler.setup {

            /**
             * Create a item definition through a receiver lambda function.
             * The idea is to determine type dynamically at run-time.
             */
            addType<Hot> {
                // The layout is chosen per row from the model's type: 0, 1 and 2 each get their
                // own layout, and any other value falls to the history item layout.
                if (type == 0) {
                    R.layout.search_title_item
                } else if (type == 1) {
                    R.layout.search_recommend_item
                } else if (type == 2) {
                    R.layout.search_history_title_item
                } else {
                    R.layout.search_history_item
                }
            }

            onClick(R.id.fr_hot) {

                val itemHot = getModel<Hot>()
                // Tapping an entry reuses performSearch, so it fills the input, starts the search
                // through the flow and records the name through saveHistory.
                performSearch(itemHot.name)
            }

            onClick(R.id.iv_clear) {
                // Tag 2 is the same tag performSearch saves with and buildHistoryItems queries, so
                // only entries with that tag are cleared before the list is rebuilt.
                LocalDataStore.clearHistory(2)
                models = buildHistoryItems()
            }

            onClick(R.id.ll_history) {

                val itemHot = getModel<Hot>()
                performSearch(itemHot.name)
            }

            onClick(R.id.iv_clear_x) {

                val itemHot = getModel<Hot>()
                // Deletes one history row by its stored id, then rebuilds the whole list rather
                // than removing the row from the adapter.
                LocalDataStore.boxStore!!.boxFor(DBHistory::class.java).remove(itemHot.id)
                models = buildHistoryItems()
            }


        }.models = buildHistoryItems()


        //  初始化列表
        binding.comicRecycler.linear()
        binding.comicRecycler.setup {

                addType<SearchRuleData>(R.layout.comic_item)

                onBind {
                    val binding = getBinding<ComicItemBinding>()
                    val model = getModel<SearchRuleData>()
                    // Headers of the rule whose title matches sourceName are written into
                    // HeaderStore.headers before the cover load. Entries from earlier rows are not
                    // removed, and a matching rule must have a linked search rule or the cast
                    // fails.
                    val item = ruleList.firstOrNull { it.title == model.sourceName }
                    item?.let {
                        for (hk in (it.searchRule.target as DBSearchRule).headersRule) {
                            HeaderStore.headers[hk.headKey] = hk.headValue
                        }
                    }

                    ImageLoader.with(this@SearchComicActivity).load(model.img)
                        .placeholder(R.mipmap.img_cover)
                        .error(R.mipmap.img_error)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                6.dpToPx()
                            )
                        )
                        .into(binding.ivHeader)
                }

                R.id.comic_item.onClick {
                    //  获取列表值
                    val item = this@setup.getModel<SearchRuleData>(modelPosition)
                    openActivity<ComicDetailsActivity>("data" to item)
                }
            }


        //  监听输入框内容改变
        binding.queryInput.debounce()
            .distinctUntilChanged()
            .launchIn(this) {
                queryText = it

                if (it.isNotEmpty()) {
                    binding.historyLayout.visibility = View.GONE
                    binding.comicRecycler.visibility = View.VISIBLE

                    // The callbacks only rewrite the status line with counts, for example showing
                    // 12 after onProgress(12) and the final total after onComplete or onFailed.
                    ruleViewModel.search(ruleList, queryText, object : SearchRuleViewModel.SearchCallback{
                        override fun start() {
                            binding.setQuery("正在搜索,请稍等...")
                        }

                        override fun onProgress(resultSize: Int) {
                            binding.setQuery("已搜到（$resultSize）条结果")
                        }

                        override fun onComplete(resultSize: Int) {
                            binding.setQuery("搜索完成，共（$resultSize）条结果")
                        }

                        override fun onFailed(totalResultSize: Int) {
                            binding.setQuery("搜索停止，共（$totalResultSize）条结果")
                        }
                    })

                } else {
                    binding.historyRecycler.bindingAdapter.models = buildHistoryItems()
                    binding.historyLayout.visibility = View.VISIBLE
                    // Clears the previous results before the list is hidden, so stale rows are not
                    // kept while history is shown.
                    binding.comicRecycler.bindingAdapter.models = null
                    binding.comicRecycler.visibility = View.GONE
                    binding.setQuery("")
                }

            }

        //  监听键盘搜索按钮回调
        binding.queryInput.setOnEditorActionListener(SearchSubmitListener(this))
        
        //  加载横幅广告
        AdLoader(activityWeakReference).loadNativeExpress(Api.getBanner2(), binding.containerFrame, null)

    }


    /**
     * Builds the history panel as one header entry Hot(2) followed by stored history rows, each
     * carrying the saved key and id that the ll_history and iv_clear_x handlers read back as name
     * and id.
     */
    fun buildHistoryItems(): List<Hot> {
        //  设置标题
        return mutableListOf<Hot>().apply {
            this.add(0, Hot(2))

            //  历史记录
            val query = LocalDataStore.boxStore!!.boxFor(DBHistory::class.java).query {
                equal(DBHistory_.tag, 2)
                // Newest first by createTime, limited to rows saved with tag 2.
                orderDesc(DBHistory_.createTime)
            }

            // find(0, 10) means offset 0 and limit 10, so with 25 saved searches only the latest
            // ten appear.
            val find = query.find(0,10)
            for (history in find) {

                this.add(Hot(3, history.key, history.id))
            }
        }
    }

    /**
     * Drives every search indirectly, because setting the text triggers the input flow. The cursor
     * is then placed after the last character, for example at index 3 for a three-character name.
     */
    fun performSearch(name: String) {
        binding.queryInput.setText(name)
        binding.queryInput.setSelection(name.length)
        if (name.isNotEmpty()) {
            // Only non-empty names are saved, so clearing the input never adds a blank history
            // entry.
            LocalDataStore.saveHistory(name, 2)
        }
    }

}
