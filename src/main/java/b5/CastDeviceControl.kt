/*
 * Drives one UPnP renderer from a single background thread: the constructor queues a download of
 * the device description that fills services with control URLs, and each later command queues a
 * hand-built SOAP POST behind it. Answers are posted to the main looper through deliver, which
 * drops them once released is set. Because the one executor keeps order, commands made before
 * connect finishes still see the filled map; they fail with a not-offered error only when the
 * description lacked that service.
 */
package b5

import android.os.Handler
import android.os.Looper
import dlna.DeviceControlListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.avtransport.lastchange.AVTransportVariable
import org.fourthline.cling.support.model.ChannelMute
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportState
import org.fourthline.cling.support.renderingcontrol.lastchange.EventedValueChannelMute
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import java.io.IOException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * Controls a renderer with UPnP AVTransport/RenderingControl SOAP requests. The device description
 * is read from the device's base URL; [listener] hears onConnected once its AVTransport service is
 * found (onDisconnected otherwise) and a transport state change after each accepted command.
 * Requests run one after another in the order they are made.
 */
class CastDeviceControl(
    val controlPoint: ControlPoint,
    val device: Device<*, *, *>,
    private val listener: DeviceControlListener
) : DlnaDeviceControl {

    /** Once set, no new request is accepted (ones already queued are still sent) and no pending answer is delivered. */
    @Volatile
    var released = false
        set(value) {
            field = value
            // shutdown lets queued tasks finish but rejects new ones; submit swallows that
            // rejection, so calls made after release are silently dropped.
            if (value) executor.shutdown()
        }

    /**
     * One thread both serializes the SOAP calls and guarantees that connect, queued first by init,
     * completes before any command reads services.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Service type without version -> (full service type, control URL). */
    private val services = HashMap<String, Pair<String, String>>()

    /**
     * This block must stay below executor, mainHandler and services: Kotlin runs initializers in
     * declaration order, and submit needs executor already set.
     */
    init {
        submit { connect() }
    }

    private fun connect() {
        try {
            val base = device.details.baseURL ?: throw IOException("no description URL")
            val text = client.newCall(Request.Builder().url(base).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("description: HTTP ${response.code}")
                response.body?.string().orEmpty()
            }
            val doc = Jsoup.parse(text, base.toString(), Parser.xmlParser())
            val urlBase = doc.selectFirst("URLBase")?.text()?.takeIf { it.isNotBlank() }?.let { URL(it) } ?: base
            synchronized(services) {
                doc.select("service").forEach { service ->
                    val type = service.selectFirst("serviceType")?.text() ?: return@forEach
                    val control = service.selectFirst("controlURL")?.text() ?: return@forEach
                    // The key drops the version, so urn:schemas-upnp-org:service:AVTransport:1 is
                    // stored under urn:schemas-upnp-org:service:AVTransport while the value keeps
                    // the full type for the SOAP namespace and header; a later service of the same
                    // unversioned type overwrites an earlier one.
                    services[type.substringBeforeLast(':')] = type to URL(urlBase, control).toString()
                }
            }
            // Only AVTransport is required to count as connected; a missing RenderingControl
            // surfaces later as a failed setMute.
            if (service(AV_TRANSPORT) == null) throw IOException("no AVTransport service")
            deliver { listener.onConnected(device) }
        } catch (e: Exception) {
            // Any failure, from a missing base URL through an HTTP error to a malformed control
            // URL, ends in onDisconnected.
            deliver { listener.onDisconnected(device) }
        }
    }

    override fun setUri(url: String, title: String, callback: DlnaCallback<Unit>?) {
        request(AV_TRANSPORT, "SetAVTransportURI", callback,
            "InstanceID" to "0", "CurrentURI" to url, "CurrentURIMetaData" to metadata(url, title)) {}
    }

    override fun playFrom(callback: DlnaCallback<Unit>?) {
        request(AV_TRANSPORT, "Play", callback, "InstanceID" to "0", "Speed" to "1") {
            transportChanged(TransportState.PLAYING)
        }
    }

    override fun pause(callback: DlnaCallback<Unit>?) {
        request(AV_TRANSPORT, "Pause", callback, "InstanceID" to "0") {
            transportChanged(TransportState.PAUSED_PLAYBACK)
        }
    }

    override fun stop(callback: DlnaCallback<Unit>?) {
        request(AV_TRANSPORT, "Stop", callback, "InstanceID" to "0") {
            transportChanged(TransportState.STOPPED)
        }
    }

    /**
     * Milliseconds truncate to whole seconds before formatting: 95500 ms becomes 95 s, sent as
     * 0:01:35.
     */
    override fun seekTo(positionMs: Int, callback: DlnaCallback<Unit>?) {
        request(AV_TRANSPORT, "Seek", callback,
            "InstanceID" to "0", "Unit" to "REL_TIME", "Target" to timeOf(positionMs / 1000L)) {}
    }

    override fun setMute(mute: Boolean, callback: DlnaCallback<Unit>?) {
        request(RENDERING_CONTROL, "SetMute", callback,
            "InstanceID" to "0", "Channel" to "Master", "DesiredMute" to if (mute) "1" else "0") {
            listener.onEventChanged(EventedValueChannelMute(ChannelMute(mute)))
        }
    }

    /**
     * After release this returns without ever calling callback; on success the PositionInfo is
     * built from the TrackDuration and RelTime output arguments.
     */
    override fun queryPosition(callback: DlnaCallback<PositionInfo>) {
        if (released) return
        submit {
            val result = runCatching { invoke(AV_TRANSPORT, "GetPositionInfo", listOf("InstanceID" to "0")) }
            deliver {
                result.fold(
                    { callback.onSuccess(PositionInfo(it["TrackDuration"], it["RelTime"])) },
                    { callback.onError(it.message ?: "GetPositionInfo") }
                )
            }
        }
    }

    private fun transportChanged(state: TransportState) {
        listener.onEventChanged(AVTransportVariable.TransportState(state))
    }

    /**
     * Shared path of the Unit commands: nothing happens, not even a callback, once released;
     * otherwise the action runs on the executor and, on the main thread, onAccepted fires before
     * callback.onSuccess, so the listener hears the state change first. A failure reports the
     * exception message, or the action name when it has none.
     */
    private fun request(
        serviceType: String,
        action: String,
        callback: DlnaCallback<Unit>?,
        vararg arguments: Pair<String, String>,
        onAccepted: () -> Unit
    ) {
        if (released) return
        submit {
            val result = runCatching { invoke(serviceType, action, arguments.toList()) }
            deliver {
                if (result.isSuccess) {
                    onAccepted()
                    callback?.onSuccess(Unit)
                } else {
                    callback?.onError(result.exceptionOrNull()?.message ?: action)
                }
            }
        }
    }

    private fun service(serviceType: String) = synchronized(services) { services[serviceType] }

    /** Sends one SOAP action and returns the output arguments of its answer by name. */
    private fun invoke(serviceType: String, action: String, arguments: List<Pair<String, String>>): Map<String, String> {
        val (type, controlUrl) = service(serviceType) ?: throw IOException("$serviceType not offered")
        val body = buildString {
            append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
            append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" ")
            append("s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
            // The element namespace is the full versioned service type taken from the description,
            // not the unversioned key.
            append("<u:").append(action).append(" xmlns:u=\"").append(type).append("\">")
            // Argument values are escaped, names are not; CurrentURIMetaData is thus escaped a
            // second time here, after metadata escaped title and url inside it.
            arguments.forEach { (name, value) -> append("<$name>").append(escape(value)).append("</$name>") }
            append("</u:").append(action).append("></s:Body></s:Envelope>")
        }
        val request = Request.Builder()
            .url(controlUrl)
            .header("SOAPACTION", "\"$type#$action\"")
            .post(body.toRequestBody("text/xml; charset=\"utf-8\"".toMediaType()))
            .build()
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("$action: HTTP ${response.code}")
            val doc = Jsoup.parse(response.body?.string().orEmpty(), "", Parser.xmlParser())
            // The answer element is found by local name whatever its prefix, e.g.
            // u:GetPositionInfoResponse, and its children become a map where a repeated name keeps
            // the last value.
            val answer = doc.getAllElements().firstOrNull { it.tagName().substringAfter(':') == action + "Response" }
                ?: throw IOException("$action: no answer")
            answer.children().associate { it.tagName().substringAfter(':') to it.text() }
        }
    }

    private fun submit(task: () -> Unit) {
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            // released meanwhile
        }
    }

    /**
     * released is checked when the posted block runs, so an answer computed before release but
     * delivered after it is dropped.
     */
    private fun deliver(block: () -> Unit) {
        mainHandler.post { if (!released) block() }
    }

    companion object {
        private const val AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport"
        private const val RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl"

        /**
         * One lazily built client is shared by every CastDeviceControl.
         */
        private val client by lazy { OkHttpClient() }

        /**
         * The ampersand is replaced first so the entities added by the later replacements are not
         * escaped again.
         */
        private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")

        private fun metadata(url: String, title: String) =
            "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" " +
                "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">" +
                "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>${escape(title)}</dc:title>" +
                "<upnp:class>object.item.videoItem</upnp:class>" +
                "<res protocolInfo=\"http-get:*:video/*:*\">${escape(url)}</res></item></DIDL-Lite>"

        /** "H:MM:SS" as UPnP writes times. */
        private fun timeOf(seconds: Long) =
            String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
