package com.core.video.upnp.listener

import com.core.video.upnp.entity.ClingDevice
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.registry.RegistryListener

/** Hands the devices a registry gains or loses to its [DeviceListChangedListener] as [ClingDevice]s. */
class BrowseRegistryListener : RegistryListener {
    @Volatile
    private var listener: DeviceListChangedListener? = null

    fun setOnDeviceListChangedListener(listener: DeviceListChangedListener?) {
        this.listener = listener
    }

    override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) {
        listener?.onDeviceAdded(ClingDevice(device))
    }

    override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) {
        listener?.onDeviceRemoved(ClingDevice(device))
    }
}
