/*
 * Handles DLNA device events for a CastView. A connection calls castView.playDLNA() through j, and
 * a disconnect sets the status text. Transport state events go to updateTransportState, which
 * stores the state on castView before refreshing the play button and status text. This order keeps
 * the stored state and the displayed controls in step.
 */
package com.core.video.videocontroller.component

import com.drake.net.utils.j
import dlna.DeviceControlListener
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.avtransport.lastchange.AVTransportVariable
import org.fourthline.cling.support.lastchange.EventedValue
import org.fourthline.cling.support.model.TransportState
import org.fourthline.cling.support.renderingcontrol.lastchange.EventedValueChannelMute
import org.fourthline.cling.support.renderingcontrol.lastchange.EventedValueChannelVolume

/**
 * DLNA事件监听器，处理设备连接、断开、状态更新等事件。
 */
class DlnaEventListener(val castView: CastView) : DeviceControlListener {


    /**
     * 当设备连接时调用。
     * @param device 连接的设备。
     */
    override fun onConnected(device: Device<*, *, *>) {
        val mUrl = castView.mUrl
        j(castView) { castView.playDLNA() }
    }

    /**
     * 当状态变化时调用。
     * @param eventedValue 状态变化值。
     */
    override fun onEventChanged(eventedValue: EventedValue<*>) {
        when (eventedValue) {
            is AVTransportVariable.TransportState -> {
                // Transport state events are handed to updateTransportState.
                val type = eventedValue.value
                updateTransportState(type)
            }
            is EventedValueChannelVolume -> {
                val type = eventedValue.value.volume
                val vol = type.toInt()
            }
            is EventedValueChannelMute -> {
                val type = eventedValue.value.mute
            }
            else -> {}
        }
    }

    /**
     * 当设备断开时调用。
     * @param device 断开的设备。
     */
    override fun onDisconnected(device: Device<*, *, *>) {
        castView.binding.tvCastNet.text = "无法连接"
    }

    /**
     * 更新传输状态。
     * @param state 新的传输状态。
     */
    fun updateTransportState(state: TransportState) {
        // The state is stored before the UI refresh, so castView.transportState matches what is
        // shown once this returns.
        castView.transportState = state
        updateUIForState(state)
    }

    /**
     * 根据状态更新UI。
     * @param state 新的传输状态。
     */
    private fun updateUIForState(state: TransportState) {
        // The button is selected only for PLAYING, so TRANSITIONING and PAUSED_PLAYBACK both show
        // it unselected.
        val binding = castView.binding
        // 更新播放/暂停按钮的状态
        binding.playView.isSelected = state == TransportState.PLAYING

        // 更新状态文字
        binding.tvCastNet.text = when (state) {
            // Any state outside the four listed, such as NO_MEDIA_PRESENT, shows the failure text.
            TransportState.TRANSITIONING -> "准备中..."
            TransportState.PLAYING -> "正在播放"
            TransportState.PAUSED_PLAYBACK -> "暂停中"
            TransportState.STOPPED -> "停止播放"
            else -> "播放失败"
        }
    }
}
