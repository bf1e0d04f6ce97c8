package coroutines.select

import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

interface SelectInstance<R> {
    /**
     * Attaches [disposableHandle] to this select instance.
     */
    public fun attachHandle(disposableHandle: DisposableHandle)
    /**
     * Receives the result once a clause has been selected.
     */
    public fun resumeSelect(result: Any?)
    public val context: CoroutineContext
    
    /**
     * Tries to select this instance for the given clause object and result.
     * Returns whether the selection succeeded.
     */
    public fun trySelect(idempotent: Any?, internalResult: Any?): Boolean
}
