/*
 * Runs a short-drama search screen on top of the DJX SDK. initData fills the hot list with up to
 * ten saved searches under tag 3, newest first, followed by recommended dramas. initView builds
 * the nested lists and the button and item taps, all of which lead into searchContent.
 * searchContent saves the query, puts a fresh history row at the front of dataList, shows the
 * results panel and loads searchDrama results page by page into recyclerContent. dataList is
 * shared by the hot-list refresh, searchContent and HistoryClearListener (through hotHistory), and
 * searchRequest lets only the newest search callback update the screen.
 */
package com.video.cotton.ui.shortv

import app.ads.AdLoader
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.data.callback.DramaSearchCallback
import app.data.callback.HistoryClearListener
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.core.engine.base.EngineActivity
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.utils.debounce
import com.drake.net.utils.launchIn
import com.drake.net.utils.scope
import com.drake.tooltip.b as showToast
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.XPopup
import com.video.cotton.bean.ConfigData
import com.video.cotton.bean.DBHistory
import com.video.cotton.bean.DBHistory_
import com.video.cotton.bean.HistoryData
import com.video.cotton.bean.HotData
import com.video.cotton.bean.SearchContentData
import com.video.cotton.databinding.ActivitySearchBinding
import com.video.cotton.databinding.ItemHistoryBinding
import com.video.cotton.databinding.ItemHotBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import intent.startActivity
import io.objectbox.kotlin.query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import app.cotton.storage.LocalDataStore
import click.throttleClick

class ShortSearchActivity : EngineActivity<ActivitySearchBinding>(R.layout.activity_search) {
    /**
     * Shared by every bind of the history row: when false and there are more than six entries,
     * only the first six are shown.
     */
    private var expanded = false
    private val dataList = ArrayList<Any>()
    /** The hot list's entries (history first when present), as HistoryClearListener edits them. */
    val hotHistory: ArrayList<Any> get() = dataList
    /** Whether saved history may still show; cleared once the user deletes all of it. */
    var showHistory = true
    /**
     * Scope of the latest search page load; it is cancelled before a new search replaces the
     * refresh handler.
     */
    private var searchScope: CoroutineScope? = null
    /**
     * Raised on every search page request, so callbacks can tell whether they are still current;
     * if request 3 is still pending when request 4 starts, the callback for 3 finds 3 != 4 and
     * returns.
     */
    private var searchRequest = 0

    /**
     * While results are visible, back clears the query instead of closing; the debounced text flow
     * in initView then sees the empty text and hides the results.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(binding) {
                if (refreshContent.isVisible) {
                    editQuery.setText("")
                } else {
                    finish()
                }
            }
        }
    }

    private val aDsController by lazy {
        AdLoader(activityWeakReference)
    }

    override fun initView() {

        // Registered with this activity as lifecycle owner, so the callback goes away with the
        // activity.
        onBackPressedDispatcher.addCallback(this,onBackPress)
        with(binding) {
            applyTitleBar(searchBack)
            editQuery.hint = "搜索短剧名称"

            //返回
            ivBack.throttleClick{finish()}
            //清除输入框
            ivClose.throttleClick{editQuery.setText("")}
            //搜索
            tvSearch.throttleClick{
                searchContent(editQuery.text.toString())
            }

            //banner广告
            aDsController.loadNativeExpress(Api.instance.getBanner2(),frBanner,null)
            //热门内容
            recyclerHot.linear()
                .setup{
                    // Two row kinds share one adapter; onCreate and onBind branch on the row's
                    // layout id to pick the matching binding and child list.
                    addType<HistoryData>(R.layout.item_history)
                    addType<HotData>(R.layout.item_hot)
                    onCreate {
                        if(itemViewType == R.layout.item_history){
                            val binding = getBinding<ItemHistoryBinding>()
                            // Flexbox lets the history keys wrap across lines like tags.
                            binding.historyRecycler.layoutManager = FlexboxLayoutManager(getCurrentAppCompatActivity())
                            binding.historyRecycler.divider{
                                f(10)
                                orientation = DividerOrientation.GRID
                                b = true
                                c = true
                            }
                            binding.historyRecycler.setup{
                                addType<DBHistory>(R.layout.item_history_child)

                            }
                        }else{
                            val binding = getBinding<ItemHotBinding>()
                            // Hot titles are laid out in two columns.
                            binding.recycler.grid(2)
                            binding.recycler.divider{
                                f(10)
                                orientation = DividerOrientation.GRID
                                c = true
                            }
                            binding.recycler.setup{
                                addType<ConfigData.SearchHot>(R.layout.item_hot_child)


                            }
                        }
                    }

                    onBind {
                        if(itemViewType == R.layout.item_history){

                            val model = getModel<HistoryData>()
                            val binding = getBinding<ItemHistoryBinding>()
                            val historyAdapter = binding.historyRecycler.bindingAdapter
                            // With ten saved entries and the list collapsed, six are shown with
                            // the expand icon. Six or fewer entries, or an expanded list, show
                            // every entry with the retract icon.
                            val data = if (model.historyList.size>6&&!expanded){
                                binding.icon.isVisible = true
                                binding.icon.setImageResource(R.mipmap.iv_expand)
                                model.historyList.take(6)
                            }else{
                                binding.icon.setImageResource(R.mipmap.iv_retract)
                                model.historyList
                            }
                            historyAdapter.models = data
                            // Tapping a history key runs the same search again, which also moves
                            // that key to the newest place in history.
                            historyAdapter.onClick(R.id.tv_key){
                                val history = getModel<DBHistory>()
                                searchContent(history.key)
                            }
                            // HistoryClearListener gets this activity so it can edit hotHistory
                            // and showHistory when the user confirms.
                            binding.clearIcon.throttleClick{
                                XPopup.Builder(getCurrentAppCompatActivity())
                                    .asConfirm("是否清空搜索记录", "", HistoryClearListener(this@ShortSearchActivity))
                                    .show()
                            }
                            // Flips the shared flag and swaps the child list in place, without
                            // rebinding the outer row.
                            binding.icon.throttleClick{
                                expanded = !expanded
                                binding.historyRecycler.models = if (expanded){
                                    binding.icon.setImageResource(R.mipmap.iv_retract)
                                    model.historyList
                                }else{
                                    binding.icon.setImageResource(R.mipmap.iv_expand)
                                    model.historyList.take(6)
                                }
                            }
                        }else{
                            val model = getModel<HotData>()
                            val binding = getBinding<ItemHotBinding>()
                            binding.recycler.bindingAdapter.models = model.hotList
                            // Tapping a hot title searches for that title.
                            binding.recycler.bindingAdapter.onClick(R.id.ll_item){
                                val model = getModel<ConfigData.SearchHot>()
                                searchContent(model.title)
                            }
                        }
                    }
                }
            recyclerContent.linear()
                .divider{
                    f(10)
                    c()

                }.setup{
                    addType<SearchContentData.SearchContentDataItem>(R.layout.item_content)
                    onClick(R.id.ll_item){
                        val data = getModel<SearchContentData.SearchContentDataItem>()
                        // The full drama is fetched by id before the player opens; the callback
                        // supplies the id and episode index passed as extras.
                        DJXSdk.service().requestDrama(listOf(data.v_id), DramaSearchCallback {
                            startActivity<ShortPlayActivity>("id" to it.id, "index" to it.index)
                        })
                    }

                }
            // Only settled, changed text reaches the block. Empty text clears and hides the
            // results, and non-empty text does nothing here, so searches start only from the
            // button or a tapped entry.
            editQuery.debounce().distinctUntilChanged()
                .launchIn(getCurrentAppCompatActivity()) {
                    if (it.isEmpty()){
                        binding.recyclerContent.models = null
                        binding.refreshContent.isVisible = false
                    }
                }
        }
    }

    override fun initData() {
        with(binding.refreshHot){
            // Each refresh rebuilds dataList from scratch. It first adds history: tag 3 entries,
            // newest first, offset 0, at most 10.
            onRefresh {
                scope {
                    dataList.clear()
                    val list = LocalDataStore.searchBox().query {
                        equal(DBHistory_.tag, 3)
                        orderDesc(DBHistory_.createTime)
                    }.find(0, 10)
                    // The history row is added only when entries exist, so the hot row can sit at
                    // index 0; searchContent therefore checks the type of the first entry.
                    if(list.isNotEmpty()){
                        dataList.add(HistoryData("搜索历史",list))
                    }
                    DJXSdk.service().requestAllDramaByRecommend(1, 10, object :
                        IDJXService.IDJXCallback<List<DJXDrama>> {
                        override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                            val list = ArrayList<ConfigData.SearchHot>()

                            // Ranks start at 1, so the first recommended drama is numbered 1.
                            data?.forEachIndexed { i, djxDrama ->
                                list.add(ConfigData.SearchHot(i+1,1,title = djxDrama.title))
                            }
                            dataList.add(HotData(list))
                            // The hot row is appended after any history row, and the whole list is
                            // handed to the layout.
                            addData(dataList)
                        }

                        override fun onError(error: DJXError) {
                            LogCat.c("请求失败：" + error.code + "--" + error.msg)
                            // On failure no hot row is added, and the error state is shown
                            // instead.
                            showError()
                        }
                    })


                }
            }
            // Showing the loading state is what starts the first onRefresh above.
            showLoading()
        }
    }

    override fun onDestroy() {
        // Banner views are removed before the ad loader is released.
        binding.frBanner.removeAllViews()
        aDsController.release()
        super.onDestroy()
    }

    //搜索结果
    private fun searchContent(query: String) {
        // Blank or whitespace-only queries are ignored: nothing is saved or shown.
        if (query.isBlank()) return

        //存储历史
        LocalDataStore.saveHistory(query,3)
        // History is read back after the save so the new query is included.
        val newData =
            LocalDataStore.findRecentHistory(3)
        if (newData.isNotEmpty()) {
            // When present, index 0 is the old history entry. It is replaced so that
            // history stays first.
            if (dataList.firstOrNull() is HistoryData){
                dataList.removeAt(0)
            }
            dataList.add(0,HistoryData("搜索历史",newData))
            // The hot list is reassigned so the replaced history row is redrawn.
            binding.recyclerHot.models = dataList
        }

        binding.refreshContent.apply {
            isVisible = true
            // Puts a tapped key into the box, with the cursor at its end. The text is non-empty,
            // so the debounce flow leaves the results alone.
            binding.editQuery.setText(query)
            binding.editQuery.setSelection(query.length)
            // Any running load for the previous query is cancelled before its handler is replaced.
            searchScope?.cancel()
            // The handler runs for the first page and for every load-more, and index is the page
            // the layout asks for. Each run captures this call's query.
            onRefresh {
                searchScope = scope {
                    val list = ArrayList<SearchContentData.SearchContentDataItem>()
                    // Each page load gets its own number, so a load-more that finishes after a
                    // newer request is dropped.
                    val request = ++searchRequest

                    // Without a started SDK no request is sent; the user sees a toast and the
                    // error state.
                    if (DJXSdk.isStartSuccess()) {
                        DJXSdk.service()
                            .searchDrama(query, true, index, 10, object : IDJXService.IDJXCallback<List<DJXDrama>> {
                                override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                                    // A stale response is ignored so it cannot mix old results
                                    // into the current list.
                                    if (request != searchRequest) return
                                    data?.let {
                                        it.forEach {
                                            val item = SearchContentData.SearchContentDataItem()
                                            item.pic = it.coverImage
                                            item.title = it.title
                                            item.type_name = "短剧"
                                            item.blurb = it.desc
                                            item.v_id = it.id
                                            item.v_index = it.index

                                            list.add(item)
                                        }
                                    }
                                    binding.refreshContent.showContent()
                                    // More pages are expected while a page returns items. A page
                                    // of 10 keeps paging on, and an empty page ends it.
                                    addData(list) { list.size > 0 }

                                }

                                override fun onError(error: DJXError) {
                                    if (request != searchRequest) return
                                    showToast("暂无搜索结果")
                                    // The full error page is forced only when the first page
                                    // fails.
                                    showError(force = index == PageRefreshLayout.startIndex)
                                }
                            })
                    } else {
                        showToast("sdk还未初始化")
                        showError(force = index == PageRefreshLayout.startIndex)
                    }
                }
            }
            showLoading()
        }
    }
}
