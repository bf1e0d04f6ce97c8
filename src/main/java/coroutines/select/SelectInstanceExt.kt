/*
 * Select instance that is also a Waiter, redeclaring its coroutine context.
 */
package coroutines.select

import coroutines.Waiter
import kotlin.coroutines.CoroutineContext

interface SelectInstanceExt<R> : SelectInstance<R>, Waiter {
    override val context: CoroutineContext
}
