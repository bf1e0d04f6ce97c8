package com.core.video.upnp.entity

import org.fourthline.cling.model.meta.Device

/** A UPnP media renderer; two are equal when they are the same Cling device. */
class ClingDevice(override val device: Device<*, *, *>) : IDevice<Device<*, *, *>> {
    /** Chosen as the casting target. */
    var isSelected = false

    override fun equals(other: Any?): Boolean = other is ClingDevice && other.device == device

    override fun hashCode(): Int = device.hashCode()
}
