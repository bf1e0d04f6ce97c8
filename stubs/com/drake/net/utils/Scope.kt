// Stand-in for the scope builders of com.drake.net.utils (Net library, not served). The object `b`
// holds the same builders under the short names its callers use.
package com.drake.net.utils

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.DialogCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A scope bound to no lifecycle. */
fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(dispatcher = dispatcher).launch(block)

/** A scope cancelled at [lifeEvent] of this owner. */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(this, lifeEvent, dispatcher).launch(block)

/** A scope for network requests, cancelled at [lifeEvent] of this owner. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(this, lifeEvent, dispatcher).launch(block)

/** A scope that shows [dialog] while it runs. */
fun FragmentActivity.scopeDialog(
    dialog: Dialog? = null,
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): DialogCoroutineScope = DialogCoroutineScope(this, dialog, cancelable, this, dispatcher).launch(block) as DialogCoroutineScope

fun Fragment.scopeDialog(
    dialog: Dialog? = null,
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): DialogCoroutineScope = DialogCoroutineScope(requireActivity(), dialog, cancelable, this, dispatcher).launch(block) as DialogCoroutineScope

/** Short names of the builders above, as their callers use them. */
object b {
    /** [scope]. */
    @JvmStatic
    fun a(block: suspend CoroutineScope.() -> Unit): AndroidScope = scope(block = block)

    /** [scopeDialog] of an activity; [mask] is unused. */
    @JvmStatic
    fun e(activity: FragmentActivity, dialog: Dialog?, block: suspend CoroutineScope.() -> Unit, mask: Int = 0): DialogCoroutineScope =
        activity.scopeDialog(dialog, block = block)

    /** [scopeLife]. */
    @JvmStatic
    fun f(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeLife(block = block)

    /** [scopeNetLife]. */
    @JvmStatic
    fun g(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeNetLife(block = block)

    /** [scopeNetLife]. */
    @JvmStatic
    fun h(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeNetLife(block = block)

    /** [scopeNetLife]. */
    @JvmStatic
    fun i(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeNetLife(block = block)
}

/** [withIO], under its short name. */
suspend fun <T> b(block: suspend CoroutineScope.() -> T): T = withIO(block)

/** [scope], under its short name. */
fun i(block: suspend CoroutineScope.() -> Unit): AndroidScope = scope(block = block)

/** [scopeLife], under its short name. */
fun LifecycleOwner.f(block: suspend CoroutineScope.() -> Unit): AndroidScope = scopeLife(block = block)

/** [scopeLife], under its short name. */
fun LifecycleOwner.g(block: suspend CoroutineScope.() -> Unit): AndroidScope = scopeLife(block = block)

@JvmName("gOf")
fun g(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): AndroidScope = owner.scopeLife(block = block)

/** A scope for network requests, cancelled when [view] leaves its window. */
fun j(view: View, block: suspend CoroutineScope.() -> Unit): AndroidScope {
    val scope = AndroidScope()
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            scope.cancel()
        }
    })
    return scope.launch(block)
}
