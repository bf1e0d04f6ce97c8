// Stand-in for com.drake.brv.PageRefreshLayout (BRV library, not served), on the served SmartRefreshLayout: pull to
// refresh and load more by page index, with its content wrapped in a StateLayout for the loading, empty and error
// views. Short names the app calls: D() = refresh(), G() = showLoading(), y(data) = addData(data), e1 = the listener that loads the next
// page when an item near the end is bound.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.simple.SimpleComponent

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    /** Page to load: [startIndex] on refresh, one more after each addData. */
    var index = startIndex

    /** Shows the state views; the content is wrapped in it when inflated. */
    var stateLayout: StateLayout? = null
        private set

    var stateEnabled = true

    /** True once a page has been shown. */
    var loaded = false
        private set

    /** How many items before the end binding one loads the next page. */
    var preloadIndex = 3

    var rv: RecyclerView? = null
        private set

    private var hasMore = true
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    var emptyLayout: Int
        get() = stateLayout?.emptyLayout ?: View.NO_ID
        set(value) { stateLayout?.emptyLayout = value }
    var errorLayout: Int
        get() = stateLayout?.errorLayout ?: View.NO_ID
        set(value) { stateLayout?.errorLayout = value }
    var loadingLayout: Int
        get() = stateLayout?.loadingLayout ?: View.NO_ID
        set(value) { stateLayout?.loadingLayout = value }

    @JvmField
    val e1 = BindingAdapter.OnBindViewHolderListener { _, adapter, _, position ->
        if (loaded && hasMore && mEnableLoadMore && state == RefreshState.None &&
            position >= adapter.itemCount - preloadIndex
        ) post { if (state == RefreshState.None) autoLoadMore() }
    }

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null && stateEnabled) {
            val index = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(index)
            stateLayout = StateLayout(context).apply {
                addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                onRefresh { this@PageRefreshLayout.onRefresh(this@PageRefreshLayout) }
            }
            addView(stateLayout, index, params)
        }
        rv = content?.let { findRecyclerView(it) }
        super.onFinishInflate()
    }

    /** The first list it holds; a pager's inner list (a Banner's ViewPager2) is the pager's, not the page's. */
    private fun findRecyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewPager2 -> null
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecyclerView(view.getChildAt(it)) }
        else -> null
    }

    override fun onAttachedToWindow() {
        if (refreshHeader == null) setRefreshHeader(PageComponent(context, false))
        if (refreshFooter == null) setRefreshFooter(PageComponent(context, true))
        super.onAttachedToWindow()
    }

    /** The block that loads page [index]; it also loads the next pages unless [onLoadMore] is given. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit) = apply { refreshBlock = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit) = apply { loadMoreBlock = block }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        hasMore = true
        refreshBlock?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (loadMoreBlock ?: refreshBlock)?.invoke(this)
    }

    /** Shows the loading view and, when [refresh], loads the first page. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val state = stateLayout
        if (stateEnabled && state != null) state.showLoading(tag, refresh = refresh)
        else if (refresh) onRefresh(this)
    }

    fun G() = showLoading()

    /** Loads the first page again: with the loading view until content was shown, else by pulling down. */
    fun refresh() {
        if (!loaded || stateLayout?.status != Status.CONTENT && stateLayout != null) showLoading() else autoRefresh()
    }

    fun D() = refresh()

    /**
     * Puts a loaded page in the list: the first page replaces the models (or shows the empty view when [isEmpty]),
     * later pages are appended; [hasMore] tells whether another page follows.
     */
    @JvmOverloads
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true },
    ) {
        val target = adapter ?: rv?.adapter as? BindingAdapter
            ?: throw NullPointerException("PageRefreshLayout holds no RecyclerView with a BindingAdapter")
        val more = target.hasMore(data)
        if (index == startIndex) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        index += 1
        showContent(more)
    }

    fun y(data: List<Any?>?) = addData(data)

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        if (stateEnabled) stateLayout?.showContent(tag)
        loaded = true
        finish(true, hasMore)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        if (stateEnabled) stateLayout?.showEmpty(tag)
        finish(true, false)
    }

    /** Shows the error view, unless content is already shown and not [force]. */
    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        if (stateEnabled && (force || !loaded)) stateLayout?.showError(tag)
        finish(false, hasMore)
    }

    /** Ends the running refresh or load-more. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        this.hasMore = hasMore
        when (state) {
            RefreshState.Refreshing -> finishRefresh(0, success, !hasMore)
            RefreshState.Loading -> finishLoadMore(0, success, !hasMore)
            else -> setNoMoreData(!hasMore)
        }
    }

    /** Header and footer: a spinner and a line of text following the refresh state. */
    private class PageComponent(context: Context, private val footer: Boolean) :
        SimpleComponent(context, null, 0), RefreshHeader, RefreshFooter {

        private val progress = ProgressBar(context)
        private val text = TextView(context)
        private var noMore = false

        init {
            val size = (20 * context.resources.displayMetrics.density).toInt()
            val row = LinearLayout(context).apply {
                gravity = Gravity.CENTER
                setPadding(0, size / 2, 0, size / 2)
                addView(progress, LinearLayout.LayoutParams(size, size))
                addView(text)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            progress.visibility = GONE
        }

        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            progress.visibility = if (newState == RefreshState.Refreshing || newState == RefreshState.Loading) VISIBLE else GONE
            text.text = when {
                footer && noMore -> "没有更多了"
                newState == RefreshState.Refreshing || newState == RefreshState.Loading -> "加载中..."
                newState.isReleaseToOpening -> if (footer) "释放加载" else "释放刷新"
                else -> if (footer) "上拉加载更多" else "下拉刷新"
            }
        }

        override fun setNoMoreData(noMoreData: Boolean): Boolean {
            noMore = noMoreData
            if (footer && noMoreData) text.text = "没有更多了"
            return footer
        }
    }

    companion object {
        @JvmStatic
        var startIndex = 1
    }
}
