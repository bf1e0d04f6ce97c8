/*
 * Runs a suspend block as a coroutine and then calls optional callbacks for success, value,
 * failure, completion and cancellation. The job runs on the given scope plus the main dispatcher,
 * and the body runs in the passed context. The callback fields are read only after the body
 * returns, so the onXxx setters must be called before the body finishes. Each setter returns the
 * task for chaining and replaces any earlier block of its kind.
 */
package com.core.engine.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class ScopedTask<T>(
    private val scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) {
    companion object {
        @JvmField
        val builder: Builder = Builder()
        @JvmField
        val mainScope: CoroutineScope = MainScope()
    }

    private var thenBlock: ContextBlock? = null

    private var thenValueBlock: ValueBlock<T>? = null

    private var catchBlock: ValueBlock<Throwable>? = null

    private var finallyBlock: ContextBlock? = null

    private var cancelBlock: ContextBlock? = null

    /**
     * The launch happens in the initializer, so the task is already running when the constructor
     * returns; there is no separate start call.
     */
    val job: Job = (scope + Dispatchers.Main).launch {
        executeInternal(context, block)
    }

    // Runs the task body, then the result callbacks, the error callback on failure and the final callback.
    private suspend fun executeInternal(context: CoroutineContext, block: suspend CoroutineScope.() -> T) {
        try {
            val value = withContext(context, block)
            // On success the plain then block runs before the value block. A null context maps to
            // the empty context, so each callback stays on the job's main dispatcher, and every
            // setter here passes null.
            thenBlock?.let { withContext(it.context ?: EmptyCoroutineContext) { it.block(this) } }
            thenValueBlock?.let { withContext(it.context ?: EmptyCoroutineContext) { it.block(this, value) } }
        } catch (e: Throwable) {
            // Any Throwable from the body or from either success callback ends up here.
            catchBlock?.let { withContext(it.context ?: EmptyCoroutineContext) { it.block(this, e) } }
        } finally {
            finallyBlock?.let { withContext(it.context ?: EmptyCoroutineContext) { it.block(this) } }
        }
    }

    fun cancel() {
        job.cancel()
        // The cancel callback gets a fresh MainScope because the task's own job has just been
        // cancelled.
        cancelBlock?.let {
            // 取消回调在一个新的MainScope中执行
            MainScope().launch {
                withContext(it.context ?: EmptyCoroutineContext) { it.block(this) }
            }
        }
    }

    fun onCancel(block: suspend CoroutineScope.() -> Unit): ScopedTask<T> {
        cancelBlock = ContextBlock(null, block)
        return this
    }

    fun onCatch(block: suspend CoroutineScope.(Throwable) -> Unit): ScopedTask<T> {
        catchBlock = ValueBlock(null, block)
        return this
    }

    fun onFinally(block: suspend CoroutineScope.() -> Unit): ScopedTask<T> {
        finallyBlock = ContextBlock(null, block)
        return this
    }

    fun onThen(block: suspend CoroutineScope.() -> Unit): ScopedTask<T> {
        thenBlock = ContextBlock(null, block)
        return this
    }

    fun onThenValue(block: suspend CoroutineScope.(value: T) -> Unit): ScopedTask<T> {
        thenValueBlock = ValueBlock(null, block)
        return this
    }

    class Builder {
        fun <T> create(
            scope: CoroutineScope,
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> T
        ): ScopedTask<T> {
            return ScopedTask(scope, context, block)
        }
    }

    inner class ContextBlock(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.() -> Unit
    )

    inner class ValueBlock<VALUE>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(value: VALUE) -> Unit
    )
}
