package dlna

import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.lastchange.EventedValue

/** What a device control reports about its renderer: reached, lost, and the values it changes. */
interface DeviceControlListener {
    fun onConnected(device: Device<*, *, *>)

    fun onDisconnected(device: Device<*, *, *>)

    fun onEventChanged(eventedValue: EventedValue<*>)
}
