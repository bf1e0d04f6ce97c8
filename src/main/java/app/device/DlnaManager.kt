package app.device

import b5.DlnaDeviceControl
import com.core.video.upnp.jetty.JettyResourceServer
import com.core.video.upnp.util.NetworkUtil
import dlna.DeviceManager
import org.fourthline.cling.UpnpService
import org.fourthline.cling.model.meta.Device
import java.lang.ref.WeakReference

/** What the casting views share: the UPnP stack, one control per renderer and the local file server. */
object DlnaManager {
    val upnpService: WeakReference<UpnpService>?
        get() = DeviceManager.upnpService?.let { WeakReference(it) }

    /** A renderer's control; an entry is set to null once the control is released. */
    val deviceControls = HashMap<Device<*, *, *>, DlnaDeviceControl?>()

    @Volatile
    var proxy: Proxy? = null
        private set

    /** Starts the server renderers fetch local files from. */
    @Synchronized
    fun startProxy() {
        (proxy ?: Proxy(JettyResourceServer()).also { proxy = it }).server.start()
    }

    /** Serves the play cache and downloads of this device: the URL of a file is [baseUrl] followed by its path. */
    class Proxy(resources: JettyResourceServer) {
        val server = Server(resources)

        val baseUrl: String
            get() = "http://" + NetworkUtil.getIP() + ":" + JettyResourceServer.PORT
    }

    class Server(private val resources: JettyResourceServer) {
        fun start() = resources.startIfNotRunning()

        fun stop() = resources.stopIfRunning()
    }
}
