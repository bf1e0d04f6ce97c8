/*
 * Callback contract for Cling UPnP devices, with one method called with the Device on addition and
 * another on removal.
 */
package app.device

import org.fourthline.cling.model.meta.Device

interface DeviceListener {
    fun onDeviceAdded(device: Device<*, *, *>)
    fun onDeviceRemoved(device: Device<*, *, *>)
}
