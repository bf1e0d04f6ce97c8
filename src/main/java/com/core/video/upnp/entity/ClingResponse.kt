package com.core.video.upnp.entity

/** An answer carrying [response]: the request's result, or the error message of a failed one. */
open class ClingResponse<T>(private val response: T) : IResponse<T> {
    override fun getResponse(): T = response
}
