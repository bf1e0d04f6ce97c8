package com.core.video.upnp.entity

/** The answer of a renderer to a control request. */
interface IResponse<T> {
    fun getResponse(): T
}
