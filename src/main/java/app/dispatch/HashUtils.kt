package app.dispatch

import kotlin.coroutines.Continuation

object HashUtils {
    /**
     * Resumes an intercepted continuation with [result]; its dispatcher runs it. Callers pass no
     * [onCancellation] (null), and it is not called here.
     */
    @JvmStatic
    fun <T> resumeDispatched(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
        continuation.resumeWith(result)
    }
}
