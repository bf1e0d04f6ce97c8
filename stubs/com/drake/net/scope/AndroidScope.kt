// Stand-in for com.drake.net.scope.AndroidScope (Net library, not served): a coroutine scope that
// ends with a lifecycle event, hands an error to its catch block (or, without one, to
// net.braretro.NetConfig.errorPolicy) and then runs its finally block. Short names (a, b, c, e, b_3)
// are those the callers use.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.braretro.NetConfig

open class AndroidScope @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {

    protected var catch: (AndroidScope.(Throwable) -> Unit)? = null
    protected var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, e -> handleError(e) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        start()
        val scope: CoroutineScope = this
        scope.launch { block() }.invokeOnCompletion { onFinally(it) }
        return this
    }

    protected open fun start() {}

    protected open fun onFinally(e: Throwable?) {
        finally?.invoke(this, e)
    }

    /** An error of the block: the catch block when set, otherwise the global error policy. */
    open fun handleError(e: Throwable) {
        val c = catch
        if (c != null) c.invoke(this, e) else NetConfig.errorPolicy.onError(e)
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        finally = block
        return this
    }

    /** Same as [catch]. */
    fun c(block: AndroidScope.(Throwable) -> Unit): AndroidScope = catch(block)

    /** Same as [finally]. */
    fun e(block: AndroidScope.(Throwable?) -> Unit): AndroidScope = finally(block)

    /** The finally block, as a property. */
    var b_3: (AndroidScope.(Throwable?) -> Unit)?
        get() = finally
        set(value) { finally = value }

    open fun cancel(cause: CancellationException? = null) {
        (this as CoroutineScope).cancel(cause)
    }

    /** Same as [cancel]. */
    fun a(cause: CancellationException?) = cancel(cause)

    /** Same as [cancel] without a cause. */
    fun b() = cancel(null)
}
