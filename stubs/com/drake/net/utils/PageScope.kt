// Stand-in for the page scope of com.drake.net.utils (Net library, not served): a scope bound to a
// PageRefreshLayout (BRV): cancelled when the layout leaves its window; a failure ends the refresh
// and shows the error view; a success that added no page shows the content. `c(layout, block)` is the same builder under the short name its callers use.
package com.drake.net.utils

import android.view.View
import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.AndroidScope
import com.drake.statelayout.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

private class PageCoroutineScope(val page: PageRefreshLayout, dispatcher: CoroutineDispatcher) :
    AndroidScope(dispatcher = dispatcher) {

    override fun handleError(e: Throwable) {
        page.showError(e)
        super.handleError(e)
    }

    /** A load that ended without error and left the loading view up (it added no page) shows the content. */
    override fun onFinally(e: Throwable?) {
        if (e == null && page.stateLayout?.status == Status.LOADING) page.showContent()
        super.onFinally(e)
    }
}

fun PageRefreshLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope {
    val scope = PageCoroutineScope(this, dispatcher)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            scope.cancel()
        }
    })
    return scope.launch(block)
}

fun c(page: PageRefreshLayout, block: suspend CoroutineScope.() -> Unit): AndroidScope = page.scope(block = block)
