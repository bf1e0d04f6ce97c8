package com.core.video.upnp.entity

import org.fourthline.cling.model.meta.Device

/** The renderers found so far, shared by the casting screens. */
class ClingDeviceList private constructor() {
    private val devices = ArrayList<ClingDevice>()

    @Synchronized
    fun setClingDeviceList(list: Collection<ClingDevice>) {
        devices.clear()
        devices.addAll(list)
    }

    @Synchronized
    fun getClingDeviceList(): List<ClingDevice> = ArrayList(devices)

    /** The entry of a Cling device, null when it was not found. */
    @Synchronized
    fun getClingDevice(device: Device<*, *, *>): ClingDevice? = devices.firstOrNull { it.device == device }

    @Synchronized
    fun destroy() {
        devices.clear()
    }

    companion object {
        @Volatile
        private var instance: ClingDeviceList? = null

        @JvmStatic
        fun getInstance(): ClingDeviceList =
            instance ?: synchronized(this) { instance ?: ClingDeviceList().also { instance = it } }
    }
}
