package exceptions

/** A coroutine exception handler the app supplies as a service. */
typealias ExceptionHandlerService = kotlinx.coroutines.CoroutineExceptionHandler
