package support.engine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A [CoroutineScope] that wraps a given coroutine [context]. See
 * [CoroutineScope] documentation for details on low-level API.
 */
class ContextScope(context: CoroutineContext) : CoroutineScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=${coroutineContext})"

    /**
     * The context is kept exactly as given; no Job or other element is added.
     */
    override val coroutineContext: CoroutineContext = context
}
