package platform

import android.util.Log
import exceptions.ExceptionHandlerService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The platform's handler of uncaught coroutine exceptions: it logs them; the thread's handler still runs after it. */
class PlatformExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), ExceptionHandlerService {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Coroutine", "Uncaught exception in $context", exception)
    }
}
