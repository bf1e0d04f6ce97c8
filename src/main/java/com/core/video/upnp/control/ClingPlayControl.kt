/*
 * Sends transport commands to the casting renderer and reports back through callbacks. Each public
 * call gets a device control from control(), forwards the command, and wraps the DLNA result or
 * error message in a ClingResponse for the caller's ControlCallback or ControlReceiveCallback. The
 * device control is cached and rebuilt when the selected device changes. Transport state events
 * from the device are passed on to ClingManager.
 */
package com.core.video.upnp.control

import b5.CastDeviceControl
import b5.DlnaCallback
import com.core.video.upnp.control.callback.ControlCallback
import com.core.video.upnp.control.callback.ControlReceiveCallback
import com.core.video.upnp.entity.ClingPositionResponse
import com.core.video.upnp.entity.ClingResponse
import com.core.video.upnp.service.HttpServerService
import com.core.video.upnp.service.manager.ClingManager
import dlna.DeviceControlListener
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.avtransport.lastchange.AVTransportVariable
import org.fourthline.cling.support.lastchange.EventedValue
import org.fourthline.cling.support.model.PositionInfo

/**
 * Playback control of the renderer chosen for casting ([HttpServerService.device]), through the
 * control point of [ClingManager]'s bound service. Without a device or service every command fails.
 */
class ClingPlayControl {
    /** 1 playing, 2 paused, 3 stopped, 4 transitioning, 5 a command failed. */
    @Volatile
    var currentState = 3

    /**
     * The control for the device used last; it is replaced, not reused, once
     * HttpServerService.device points to another device.
     */
    private var control: CastDeviceControl? = null

    private val listener = object : DeviceControlListener {
        override fun onConnected(device: Device<*, *, *>) {}

        override fun onDisconnected(device: Device<*, *, *>) {}

        // Only transport state changes are forwarded; other evented variables are ignored.
        override fun onEventChanged(eventedValue: EventedValue<*>) {
            if (eventedValue is AVTransportVariable.TransportState) {
                ClingManager.getInstance().onTransportStateChanged(eventedValue.value)
            }
        }
    }

    /**
     * Synchronized so concurrent commands share one cached control instead of each building its
     * own for the same device.
     */
    @Synchronized
    private fun control(): CastDeviceControl? {
        val device = HttpServerService.device?.device ?: return null
        // A cached control for the same device is reused; one for another device is marked
        // released before a new control replaces it.
        control?.let { if (it.device == device) return it else it.released = true }
        val controlPoint = ClingManager.getInstance().controlPoint ?: return null
        return CastDeviceControl(controlPoint, device, listener).also { control = it }
    }

    /** Loads [url] on the renderer and starts it. */
    fun playNew(url: String, title: String, callback: ControlCallback<Any>) {
        // Play is sent only after setUri succeeds, so a failed load reports its message and never
        // starts playback.
        val control = control() ?: return callback.fail(NO_DEVICE)
        control.setUri(url, title, object : DlnaCallback<Unit> {
            override fun onSuccess(result: Unit) = control.playFrom(callback.asDlna())

            override fun onError(msg: String) = callback.fail(ClingResponse(msg))
        })
    }

    fun play(callback: ControlCallback<Any>) {
        control()?.playFrom(callback.asDlna()) ?: callback.fail(NO_DEVICE)
    }

    fun pause(callback: ControlCallback<Any>) {
        control()?.pause(callback.asDlna()) ?: callback.fail(NO_DEVICE)
    }

    fun stop(callback: ControlCallback<Any>) {
        control()?.stop(callback.asDlna()) ?: callback.fail(NO_DEVICE)
    }

    /** Seeks to [position] milliseconds. */
    fun seek(position: Int, callback: ControlCallback<Any>) {
        control()?.seekTo(position, callback.asDlna()) ?: callback.fail(NO_DEVICE)
    }

    fun setMute(mute: Boolean, callback: ControlCallback<Any>) {
        control()?.setMute(mute, callback.asDlna()) ?: callback.fail(NO_DEVICE)
    }

    fun getPositionInfo(callback: ControlReceiveCallback) {
        val control = control() ?: return callback.fail(NO_DEVICE)
        control.queryPosition(object : DlnaCallback<PositionInfo> {
            override fun onSuccess(result: PositionInfo) {
                // The same position response goes to both success and receive, success first.
                val response = ClingPositionResponse(result)
                callback.success(response)
                callback.receive(response)
            }

            override fun onError(msg: String) = callback.fail(ClingResponse(msg))
        })
    }

    /**
     * Adapts a ControlCallback to a DLNA callback: success wraps the Unit result and an error
     * wraps its message, both as a ClingResponse.
     */
    private fun ControlCallback<Any>.asDlna() = object : DlnaCallback<Unit> {
        override fun onSuccess(result: Unit) = success(ClingResponse(result))

        override fun onError(msg: String) = fail(ClingResponse(msg))
    }

    private companion object {
        /**
         * One shared response object goes to every caller that finds no renderer or control point.
         */
        val NO_DEVICE = ClingResponse<Any>("no renderer chosen")
    }
}
