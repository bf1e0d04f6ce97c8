package dlna

import android.os.Handler
import android.os.Looper
import app.device.DeviceListener
import org.fourthline.cling.UpnpService
import org.fourthline.cling.UpnpServiceImpl
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.registry.RegistryListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's UPnP stack: started once the casting service first uses it, stopped with that service;
 * its registry's changes go to [listeners] on the main thread.
 */
object DeviceManager {
    @Volatile
    var upnpService: UpnpService? = null
        private set

    val listeners = CopyOnWriteArrayList<DeviceListener>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val registryListener = object : RegistryListener {
        override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) {
            mainHandler.post { listeners.forEach { it.onDeviceAdded(device) } }
        }

        override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) {
            mainHandler.post { listeners.forEach { it.onDeviceRemoved(device) } }
        }
    }

    /** Starts the stack once and searches for renderers; later calls return the running one. */
    @Synchronized
    fun start(): UpnpService {
        upnpService?.let { return it }
        val service = UpnpServiceImpl()
        service.registry.addListener(registryListener)
        upnpService = service
        service.controlPoint.search()
        return service
    }

    @Synchronized
    fun stop() {
        val service = upnpService ?: return
        upnpService = null
        service.registry.removeListener(registryListener)
        service.shutdown()
    }

    /** Forgets the renderers found so far and searches again. */
    fun refreshDevices() {
        upnpService?.let {
            it.registry.removeAllRemoteDevices()
            it.controlPoint.search()
        }
    }
}
