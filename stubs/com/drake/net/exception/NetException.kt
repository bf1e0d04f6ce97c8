// Stand-in for the exceptions of com.drake.net.exception (Net library, not served).
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/** A request that could not be completed; [request] is the request sent. */
open class NetException(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)

/** A response was received but could not be turned into the asked type; [tag] is free data. */
open class HttpResponseException(
    open val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : NetException(response.request, message, cause)

/** The converter could not turn the body into the asked type. */
class ConvertException @JvmOverloads constructor(
    response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null,
) : HttpResponseException(response, message, cause, tag)

/** The server answered with an error of the business protocol (a code other than success). */
class ResponseException @JvmOverloads constructor(
    response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null,
) : HttpResponseException(response, message, cause, tag)

/** HTTP 5xx. */
class ServerResponseException @JvmOverloads constructor(
    response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null,
) : HttpResponseException(response, message, cause, tag)

/** HTTP 4xx. */
class RequestParamsException @JvmOverloads constructor(
    response: Response, message: String? = null, cause: Throwable? = null, tag: Any? = null,
) : HttpResponseException(response, message, cause, tag)
