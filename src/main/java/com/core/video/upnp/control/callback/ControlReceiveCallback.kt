package com.core.video.upnp.control.callback

import com.core.video.upnp.entity.IResponse

/** Told of a query's answer ([receive]) besides whether the renderer accepted it. */
interface ControlReceiveCallback {
    fun receive(response: IResponse<*>?)

    fun success(response: IResponse<*>?)

    fun fail(response: IResponse<*>?)
}
