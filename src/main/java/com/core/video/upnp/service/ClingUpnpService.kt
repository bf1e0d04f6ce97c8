package com.core.video.upnp.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import dlna.DeviceManager
import org.fourthline.cling.UpnpService
import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.registry.Registry

/** Bound service giving access to the app's UPnP stack (the one [DeviceManager] runs), stopped with it. */
class ClingUpnpService : Service() {
    private val binder = LocalBinder()

    val upnpService: UpnpService
        get() = DeviceManager.start()

    val registry: Registry
        get() = upnpService.registry

    val controlPoint: ControlPoint
        get() = upnpService.controlPoint

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.stop()
    }

    inner class LocalBinder : Binder() {
        fun getService(): ClingUpnpService = this@ClingUpnpService
    }
}
