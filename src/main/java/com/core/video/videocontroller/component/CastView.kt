/*
 * Drives casting of the current video to a DLNA device and shows the remote playback as an overlay
 * on the player. Picking a device in DLNAPopup sets BaseVideoView.isCasting, reuses or creates
 * that device's controller in the shared DlnaManager.deviceControls map, and starts playDLNA,
 * which calls stop, setUri and playFrom with fixed pauses between them. When setUri succeeds,
 * PlayResultCallback starts TickHandler, which queries the position every second on the main
 * looper. PositionQueryCallback then writes the elapsed time, the duration and the formatted text
 * into timePosBean, which the binding displays. After reset, contextRef is null, so initDlnaPopup
 * and showPopup do nothing.
 */
package com.core.video.videocontroller.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import app.device.DlnaManager
import app.ui2.getStringById
import click.throttleClick
import b5.AdContainerHolder
import b5.CastDeviceControl
import b5.DlnaCallback
import b5.DlnaDeviceControl
import com.core.video.R
import com.core.video.bean.TimePosBean
import com.core.video.databinding.LayoutCastViewBinding
import com.core.video.videoplayer.player.BaseVideoView
import com.core.video.weight.DLNAPopup
import com.drake.net.utils.j
import com.drake.tooltip.b
import vodcontrol.ControlEventListener
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import controller.ControlLayer
import controller.PlayerControl
import player.PlayerUtils
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportState
import kotlinx.coroutines.delay

class CastView : FrameLayout, ControlLayer {

    var mTitle = ""
    var mUrl = ""
    /**
     * Every device picked through the popup, without duplicates, so that reset can release each
     * one's controller in the shared map.
     */
    val devices = ArrayList<Device<*, *, *>>()
    var device : Device<*, *, *>? = null
    var dlnaController: DlnaDeviceControl? = null
    /**
     * The play button pauses only when this is PLAYING and calls playFrom otherwise; close and
     * reset put it back to NO_MEDIA_PRESENT.
     */
    var transportState = TransportState.NO_MEDIA_PRESENT
    var dlnaPopup : DLNAPopup? = null

    var controlWrapper: PlayerControl? = null

    /**
     * Read by initDlnaPopup and showPopup; once reset clears it, both return without doing
     * anything.
     */
    private var contextRef : WeakReference<Context>? = null

    private val activity by lazy {
        PlayerUtils.scanForActivity(context) as AppCompatActivity?
    }

    val binding = LayoutCastViewBinding.inflate(LayoutInflater.from(context), this@CastView)

    private val timePosBean by lazy { TimePosBean() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Secondary constructor bodies run after all property initializers, so binding and tickHandler
     * already exist here; the view starts hidden until play state 9 arrives.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        visibility = View.GONE
        contextRef = WeakReference(context)
        binding.setTimePos(timePosBean)

        initDlnaPopup()

        // Close stops the remote playback and the tick loop, restores the waiting texts, clears
        // the casting flag, hides the overlay and resumes the local player.
        binding.closeView.throttleClick {

            if (device == null){
                b("请先连接设备")
                return@throttleClick
            }

            binding.tvCastTitle.text = getStringById(R.string.wait_root)
            binding.tvCastNet.text = getStringById(R.string.wait_dlan)
            mTitle = ""
            dlnaController?.stop(null)
            tickHandler.removeMessages(TickHandler.tickWhat)
            transportState = TransportState.NO_MEDIA_PRESENT
            BaseVideoView.isCasting = false
            visibility = View.GONE

            controlWrapper?.start()
        }
        binding.playView.throttleClick {

            if (device == null){
                b("请先连接设备")
                return@throttleClick
            }

            if (transportState == TransportState.PLAYING) {
                dlnaController?.pause(null)
            } else {
                dlnaController?.playFrom()
            }
        }
        binding.changeRootView.throttleClick {
            showPopup()
        }

        binding.fullNextView.throttleClick {
            vodControlListeners.forEach { listener ->
                listener.onFullNext()
            }
        }

        binding.changeSourceView.throttleClick {
            vodControlListeners.forEach { listener ->
                listener.onChangeSource()
            }
        }

        binding.progressBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks only after a position reply has set durationMs; playDLNA zeroes it, so
                // seeking waits until the new track's first reply. The progress value is passed on
                // unchanged.
                if (seekBar != null && durationMs > 0){
                    dlnaController?.seekTo(seekBar.progress,null)
                }
            }
        })
    }

    fun playUrl(url: String, title: String) {
        this.mTitle = title
        this.mUrl = url
        // Paths that do not start with http are served through the local proxy, for example
        // "/sdcard/a.mp4" becomes the proxy baseUrl followed by "/sdcard/a.mp4".
        if (!url.startsWith("http")) {
                DlnaManager.startProxy()
                mUrl = DlnaManager.proxy?.baseUrl + this.mUrl
        }
        // Without an active cast, the URL and title are only stored and are used by the next
        // playDLNA call after a device is picked.
        if (BaseVideoView.isCasting){
            j(this@CastView){
                playDLNA()
            }
        }
    }

    var durationMs = 0L

    @SuppressLint("SuspiciousIndentation")
    internal suspend fun playDLNA() {
        // Zeroed so that the next successful position query records the new track's duration.
        durationMs = 0L
        dlnaController?.stop(null)
        delay(200)
        // PlayResultCallback starts the position polling only if setting the URI succeeds.
        dlnaController?.setUri(mUrl, mTitle, PlayResultCallback(this))
        delay(300)
        dlnaController?.playFrom()
    }

    @SuppressLint("SuspiciousIndentation")
    fun initDlnaPopup() {
        contextRef?.get()?.let { context ->
            if (dlnaPopup != null) return
            dlnaPopup = DLNAPopup(context){
                controlWrapper?.host?.hide()

                // Runs when the popup reports a selection and reads the chosen device back from
                // the popup.
                device = dlnaPopup?.device
                if (device != null){
                    // Casting starts: the local player pauses and this view shows (play state 9).
                    BaseVideoView.isCasting = true
                    controlWrapper?.host?.setPlayState(9)
                    if (!devices.contains(device!!)){
                        devices.add(device!!)
                    }
                    dlnaController = DlnaManager.deviceControls[device]
                    if (dlnaController == null) {
                        // With no UPnP service, the empty controller from AdContainerHolder is
                        // used and is not stored in the map.
                        val upnpService = DlnaManager.upnpService?.get()
                        dlnaController =
                            if (upnpService == null) AdContainerHolder.emptyController
                            else {
                                    // getOrPut stores the new controller under the device, so
                                    // picking the same device again takes the reuse branch below.
                                    DlnaManager.deviceControls.getOrPut(device!!,{
                                    CastDeviceControl(
                                    upnpService.controlPoint,
                                        device!!,
                                    DlnaEventListener(this)
                                )})
                            }
                    }else{
                        // Only a controller found already in the shared map starts playback here.
                        // A newly built controller starts it from DlnaEventListener.onConnected.
                        j(this@CastView){
                            playDLNA()
                        }
                    }

                    // The friendly name replaces the title, and the network line shows the waiting
                    // text until PlayResultCallback reports success.
                    binding.tvCastTitle.text = device!!.details.friendlyName
                    binding.tvCastNet.text =
                        getStringById(R.string.wait_dlan)
                }

            }
        }
    }

    /**
     * Tears down all casting state: listeners, context, displayed time, remote playback, tick
     * loop, proxy server, controllers and popup.
     */
    fun reset() {
        controlWrapper = null
        vodControlListeners.clear()
        contextRef?.clear()
        contextRef = null
        timePosBean.curTime = 0
        timePosBean.timePos = "0:00:00/0:00:00"
        timePosBean.duration = 0
        mTitle = ""
        dlnaController?.stop(null)
        transportState = TransportState.NO_MEDIA_PRESENT
        BaseVideoView.isCasting = false
        tickHandler.removeMessages(TickHandler.tickWhat)
        DlnaManager.proxy?.server?.stop()
        // Each controller is flagged released and its map entry is set to null, so picking the
        // device again builds a new CastDeviceControl.
        devices.forEach { device ->
            (DlnaManager.deviceControls[device] as? CastDeviceControl)?.released = true
            DlnaManager.deviceControls[device] = null
        }
        devices.clear()
        device = null
        dlnaPopup?.destroy()
        dlnaPopup = null

        // Detaches the seek listener; a view that is reset and then used again no longer seeks.
        binding.progressBar.setOnSeekBarChangeListener(null)
    }

    override fun attach(controlWrapper: PlayerControl) {
        this.controlWrapper = controlWrapper
    }

    override fun getView() = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) { }

    /**
     * Only play state 9 affects this layer: it becomes visible and moves above the other layers.
     */
    override fun onPlayStateChanged(playState: Int) {
        if (playState == 9) {
            visibility = View.VISIBLE
            bringToFront()
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    /**
     * Every registered listener receives the next-episode and change-source clicks in the order it
     * was added; reset clears the list.
     */
    val vodControlListeners = arrayListOf<ControlEventListener>()

    fun setVodControlListener(vodControlListener: ControlEventListener) {
        vodControlListeners.add(vodControlListener)
    }

    /** Opens the device list; the names below are the ones the play screen uses. */
    fun showCast() = showPopup()

    fun setCastInfo(url: String, title: String) = playUrl(url, title)

    fun release() = reset()

    @SuppressLint("SuspiciousIndentation")
    fun showPopup() {
        contextRef?.get()?.let { context ->
            val activity =
                PlayerUtils.scanForActivity(context)
            if (activity != null && !activity.isFinishing) {
                // dlnaPopup is set whenever contextRef is, because the constructor builds both and
                // reset clears both.
                val popup = dlnaPopup!!
                // Each showing gets fresh default PopupOptions.
                popup.popupInfo = PopupOptions()
                popup.show()
            }

        }
    }

    /**
     * DLNA reports whole seconds, which are scaled to milliseconds; elapsed 75 and duration 3725
     * give curTime 75000, duration 3725000 and text "01:15/01:02:05".
     */
    inner class PositionQueryCallback(private val castView: CastView) :
        DlnaCallback<PositionInfo> {
            override fun onSuccess(result: PositionInfo) {
                // Only the first reply after playDLNA sets durationMs.
                if (durationMs == 0L) durationMs = result.trackDurationSeconds * 1000
                castView.timePosBean.curTime =
                    (result.trackElapsedSeconds * 1000).toInt()
                castView.timePosBean.timePos = String.format(
                    "%s/%s",
                    formatTime(result.trackElapsedSeconds * 1000),
                    formatTime(result.trackDurationSeconds * 1000)
                )
                castView.timePosBean.duration = (result.trackDurationSeconds * 1000).toInt()
            }

            /**
             * A failed query shows dashes and zeros, and polling continues.
             */
            override fun onError(msg: String) {
                castView.timePosBean.curTime = 0
                castView.timePosBean.timePos = "--:--/--:--"
                castView.timePosBean.duration = 0
            }
        }

    /**
     * Its success handler empties the handler queue before posting, so exactly one tick chain runs
     * even after repeated playDLNA calls.
     */
    private inner class PlayResultCallback(private val castView: CastView) : DlnaCallback<Unit>{
        override fun onSuccess(result: Unit) {
            castView.binding.tvCastNet.text = "开始投屏"
            tickHandler.removeMessages(TickHandler.tickWhat)
            tickHandler.sendEmptyMessageDelayed(TickHandler.tickWhat, 0)
        }

        override fun onError(msg: String) {
        }
    }

    private val tickHandler = TickHandler(Runnable {
        requestPosition()
    })

    // Runs the task on the main thread and reschedules itself every second
    private class TickHandler(private val tickTask: Runnable) :
        Handler(Looper.getMainLooper()) {

        // Each tick schedules the next one after intervalMs, so polling continues until
        // removeMessages(tickWhat) is called by close, reset or a new PlayResultCallback success.
        override fun handleMessage(msg: Message) {
            tickTask.run()
            sendEmptyMessageDelayed(tickWhat, intervalMs)
        }

        private val intervalMs = 1000L

        companion object {
            const val tickWhat = 101
        }
    }

    private fun requestPosition() {
        dlnaController?.queryPosition(PositionQueryCallback(this))
    }

    /**
     * Whole hours switch the format: 3725000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown
     * as "01:02:05", while 75000 ms shows as "01:15".
     */
    private fun formatTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        StringBuilder().also {
            val formatter = Formatter(it, Locale.US)
            return if (hours == 0L) {
                formatter.format("%02d:%02d", minutes, seconds).toString()
            } else {
                formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
            }
        }
    }
}
