// Stand-in for the page and state scopes of com.drake.net.utils (Net library, not served): a scope
// bound to a PageRefreshLayout (BRV) or a StateLayout: cancelled when the layout leaves its window;
// a failure ends the refresh and shows the error view; a success that left the loading view up shows the content. `c(layout, block)` is the same builder under the short name its callers use.
package com.drake.net.utils

import android.view.View
import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.AndroidScope
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

private class StateScope(
    val showError: (Throwable) -> Unit,
    val loading: () -> Boolean,
    val showContent: () -> Unit,
    dispatcher: CoroutineDispatcher,
) : AndroidScope(dispatcher = dispatcher) {

    override fun handleError(e: Throwable) {
        showError(e)
        super.handleError(e)
    }

    /** A load that ended without error and left the loading view up (it added no page) shows the content. */
    override fun onFinally(e: Throwable?) {
        if (e == null && loading()) showContent()
        super.onFinally(e)
    }
}

/** Launches [scope] until [view] leaves its window. */
private fun launchIn(view: View, scope: AndroidScope, block: suspend CoroutineScope.() -> Unit): AndroidScope {
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            scope.cancel()
        }
    })
    return scope.launch(block)
}

fun PageRefreshLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = launchIn(this, StateScope({ showError(it) }, { stateLayout?.status == Status.LOADING }, { showContent() }, dispatcher), block)

fun StateLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = launchIn(this, StateScope({ showError(it) }, { status == Status.LOADING }, { showContent() }, dispatcher), block)

fun c(page: PageRefreshLayout, block: suspend CoroutineScope.() -> Unit): AndroidScope = page.scope(block = block)
