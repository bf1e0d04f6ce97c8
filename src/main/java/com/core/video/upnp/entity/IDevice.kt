package com.core.video.upnp.entity

/** A casting target found on the network. */
interface IDevice<T> {
    val device: T
}
