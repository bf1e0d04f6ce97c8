package com.core.video.upnp.control.callback

import com.core.video.upnp.entity.IResponse

/** Told whether a renderer accepted a command. */
interface ControlCallback<T> {
    fun success(response: IResponse<T>?)

    fun fail(response: IResponse<T>?)
}
