// Stand-in for com.drake.statelayout.StateLayout (StateLayout library, not served): shows its content children,
// or a loading, empty or error view in their place. The views come from loadingLayout/emptyLayout/errorLayout
// when set, else plain built-in ones; tapping the error or empty view loads again. Short names the app calls:
// i(layout) = showContent, j(layout) = showEmpty, g() = refresh.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var status: Status = Status.CONTENT
        private set

    /** True once content has been shown. */
    var loaded: Boolean = false

    @LayoutRes var loadingLayout: Int = View.NO_ID
        set(value) { field = value; drop(Status.LOADING) }
    @LayoutRes var emptyLayout: Int = View.NO_ID
        set(value) { field = value; drop(Status.EMPTY) }
    @LayoutRes var errorLayout: Int = View.NO_ID
        set(value) { field = value; drop(Status.ERROR) }

    private val stateViews = HashMap<Status, View>()
    private var refreshBlock: (StateLayout.(Any?) -> Unit)? = null

    /** The block that loads the content; [showLoading] and [refresh] run it. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { refreshBlock = block }

    /** Shows the loading view (unless [silent]) and, when [refresh], runs the [onRefresh] block. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    /** Loads again, without the loading view while content is shown. */
    fun refresh() = showLoading(silent = status == Status.CONTENT)

    fun g() = refresh()

    @JvmOverloads
    fun showContent(tag: Any? = null) {
        loaded = true
        show(Status.CONTENT)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR)

    private fun drop(status: Status) {
        stateViews.remove(status)?.let { removeView(it) }
        if (this.status == status && status != Status.CONTENT) show(status)
    }

    private fun show(status: Status) {
        this.status = status
        val target = if (status == Status.CONTENT) null else stateViews.getOrPut(status) { createView(status) }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = stateViews.containsValue(child)
            child.visibility = when {
                target == null -> if (isState) View.GONE else View.VISIBLE
                child === target -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun createView(status: Status): View {
        val layout = when (status) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            else -> errorLayout
        }
        val view = if (layout != View.NO_ID && layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, false)
        } else if (status == Status.LOADING) {
            ProgressBar(context)
        } else {
            TextView(context).apply {
                text = if (status == Status.EMPTY) "暂无数据" else "加载失败，点击重试"
                gravity = Gravity.CENTER
            }
        }
        if (status != Status.LOADING) view.setOnClickListener { showLoading() }
        val params = view.layoutParams as? LayoutParams
            ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(view, params)
        return view
    }

    companion object {
        @JvmStatic
        fun i(layout: StateLayout) = layout.showContent()

        @JvmStatic
        fun j(layout: StateLayout) = layout.showEmpty()
    }
}
