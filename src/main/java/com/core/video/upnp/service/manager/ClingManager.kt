package com.core.video.upnp.service.manager

import android.content.Context
import android.content.Intent
import com.core.video.upnp.entity.ClingDevice
import com.core.video.upnp.service.ClingUpnpService
import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.support.model.TransportState

/**
 * The bound UPnP service for the casting service: its registry and control point, the renderers
 * found, and the transport state broadcasts once AVTransport events are registered.
 */
class ClingManager private constructor() {
    @Volatile
    private var upnpService: ClingUpnpService? = null
    private var deviceManager: DeviceManager? = null

    @Volatile
    private var transportContext: Context? = null

    fun setUpnpService(service: ClingUpnpService?) {
        upnpService = service
    }

    fun setDeviceManager(manager: DeviceManager?) {
        deviceManager = manager
    }

    /** The registry of the bound service; an empty one while none is bound. */
    val registry: Registry
        get() = upnpService?.registry ?: Registry()

    val controlPoint: ControlPoint?
        get() = upnpService?.controlPoint

    /** The renderers in the registry, null while no service is bound. */
    val dmrDevices: Collection<ClingDevice>?
        get() = upnpService?.registry?.remoteDevices?.map { ClingDevice(it) }

    fun searchDevices() {
        upnpService?.controlPoint?.search()
    }

    /** From now on each transport state change is broadcast (ACTION_*) to this app. */
    fun registerAVTransport(context: Context) {
        transportContext = context.applicationContext
    }

    /** Volume and mute changes are not shown by the casting service, so none is forwarded. */
    fun registerRenderingControl(context: Context) {
    }

    fun onTransportStateChanged(state: TransportState) {
        val context = transportContext ?: return
        val action = when (state) {
            TransportState.PLAYING -> ACTION_PLAYING
            TransportState.PAUSED_PLAYBACK -> ACTION_PAUSED_PLAYBACK
            TransportState.STOPPED -> ACTION_STOPPED
            TransportState.TRANSITIONING -> ACTION_TRANSITIONING
            else -> return
        }
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }

    fun destroy() {
        upnpService = null
        deviceManager = null
        transportContext = null
    }

    companion object {
        const val ACTION_PLAYING = "com.zane.androidupnpdemo.action.playing"
        const val ACTION_PAUSED_PLAYBACK = "com.zane.androidupnpdemo.action.paused_playback"
        const val ACTION_STOPPED = "com.zane.androidupnpdemo.action.stopped"
        const val ACTION_TRANSITIONING = "com.zane.androidupnpdemo.action.transitioning"

        @Volatile
        private var instance: ClingManager? = null

        @JvmStatic
        fun getInstance(): ClingManager =
            instance ?: synchronized(this) { instance ?: ClingManager().also { instance = it } }
    }
}
