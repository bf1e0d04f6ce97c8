/*
 * These helpers start or resume coroutines through HashUtils.resumeDispatched. An exception thrown
 * while dispatching is first delivered to a completion continuation and then rethrown to the
 * caller.
 */
package app.coroutine

import app.dispatch.HashUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

// Hands the failure to the continuation, then rethrows it to the caller.
fun resumeWithFailure(continuation: Continuation<*>, e: Throwable): Nothing {
    // The failure reaches the continuation before the throw, so its completion logic runs first.
    continuation.resumeWith(Result.failure(e))
    throw e
}

/**
 * continuation resumes with Unit through its interceptor; dispatch failures go to fatalCompletion,
 * not to continuation.
 */
fun resumeIntercepted(continuation: Continuation<Unit>, fatalCompletion: Continuation<*>) {
    try {
        HashUtils.resumeDispatched(continuation.intercepted(), Result.success(Unit), null)
    } catch (e: Throwable) {
        resumeWithFailure(fatalCompletion, e)
    }
}

/**
 * The coroutine is built unintercepted and then wrapped by its interceptor, so it first runs on
 * that dispatcher with receiver as this.
 */
fun <R, T> startCoroutine(suspendBlock: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    try {
        HashUtils.resumeDispatched(
            suspendBlock
                .createCoroutineUnintercepted(receiver, completion)
                .intercepted(),
            Result.success(Unit),
            null
        )
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}
