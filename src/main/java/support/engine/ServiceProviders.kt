package support.engine

import exceptions.ExceptionHandlerService

/**
 * Exception handler services bundled with the app.
 */
@JvmField
val coroutineExceptionHandlers: List<ExceptionHandlerService> =
    DrmSchemeFactory.loadExceptionHandlers().asSequence().toList()
