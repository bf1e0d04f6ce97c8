package com.core.video.upnp.listener

import com.core.video.upnp.entity.IDevice

/** Told when a renderer is found or lost. */
interface DeviceListChangedListener {
    fun onDeviceAdded(device: IDevice<*>?)

    fun onDeviceRemoved(device: IDevice<*>?)
}
