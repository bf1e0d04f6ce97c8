/*
 * Runs a bound Android service that starts a local HTTP resource server and drives DLNA casting of
 * a URL to a chosen UPnP renderer through ClingPlayControl. onCreate builds the ongoing
 * notification, registers the transport-state receiver, wires the registry listener that maintains
 * deviceList, and binds ClingUpnpService; once that connects, ClingManager is configured and a
 * device search starts. Clients bind to get an HttpBinder, pick a device and URL, and control
 * playback through it; results come back through a weakly held CastListener. Transport broadcasts
 * and control failures become Handler messages that set currentState on the main thread and
 * forward the raw code to the listener; the companion's device and castTitle are static and
 * shared.
 */
package com.core.video.upnp.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.core.engine.base.BaseService
import com.core.video.R
import com.core.video.bean.TimePosBean
import com.core.video.upnp.control.ClingPlayControl
import com.core.video.upnp.control.callback.ControlCallback
import com.core.video.upnp.control.callback.ControlReceiveCallback
import com.core.video.upnp.entity.ClingDevice
import com.core.video.upnp.entity.ClingDeviceList
import com.core.video.upnp.entity.ClingPositionResponse
import com.core.video.upnp.entity.IDevice
import com.core.video.upnp.entity.IResponse
import com.core.video.upnp.jetty.JettyResourceServer
import com.core.video.upnp.listener.BrowseRegistryListener
import com.core.video.upnp.listener.DeviceListChangedListener
import com.core.video.upnp.service.manager.ClingManager
import com.core.video.upnp.service.manager.DeviceManager
import com.core.video.upnp.util.NetworkUtil
import com.drake.net.time.Interval
import com.drake.net.utils.b
import com.drake.net.utils.i
import java.lang.ref.WeakReference

/**
 * Des  后台DLNA投屏以及http服务
 *
 */
class HttpServerService : BaseService() {
    // 通道id
    private val id = "channel_cast_id_2"
    // 通道名称
    private val name = "channel_cast_name_2"

    /**
     * Built lazily on the first createNotification call and reused by castPlay, so every
     * foreground start posts the same notification on channel id.
     */
    private val mBuilder by lazy {
        NotificationCompat.Builder(applicationContext, id)
    }

    /**
     * The same manager creates the channel and cancels notification 111222 in castStop.
     */
    private val manager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    // 本地服务
    private val mJettyResourceServer: JettyResourceServer by lazy { JettyResourceServer() }
    // 定时器
    private val interval by lazy { Interval(-1L, 0L, 0L) }
    // 描述该设备上 UPnP服务内部的控制中心，客户端可以通过该类里的方法来操作 TV。
    private val mClingPlayControl by lazy { ClingPlayControl() }

    // cast信息
    private var castUrl = ""
    /**
     * Kept so onDestroy can unregister exactly the receiver registered in onCreate; nulled
     * afterwards so it is unregistered at most once.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Each callback may run on a different thread: setCastState from the main-looper handler,
     * setDeviceList inside the registry callbacks' i block, setTimePosBean from the control
     * callback.
     */
    interface CastListener {
        fun setTimePosBean(timePosBean: TimePosBean)
        fun setDeviceList(deviceList: MutableList<ClingDevice>)
        fun setCastState(state: Int)
    }

    /**
     * Does nothing while no device is chosen, so setCastPlay before setCastDevice only stores the
     * URL and title. Starts the media from scratch when the state is 3; otherwise it sends a
     * resume. Any failure posts 165, which the handler turns into state 5.
     */
    private fun play() {
        if (device != null) {
            // 3: stopped, start the current url anew
            if (mClingPlayControl.currentState == 3) {
                mClingPlayControl.playNew(
                    toCastUrl(castUrl), castTitle,
                    object : ControlCallback<Any> {
                        override fun fail(response: IResponse<Any>?) {
                            mHandler.sendEmptyMessage(165)
                        }

                        override fun success(response: IResponse<Any>?) {
                            // After a successful new play, AVTransport and RenderingControl are
                            // registered with ClingManager for this service.
                            ClingManager.getInstance().registerAVTransport(this@HttpServerService)
                            ClingManager.getInstance()
                                .registerRenderingControl(this@HttpServerService)
                        }
                    }
                )
            } else {
                mClingPlayControl.play(
                    object : ControlCallback<Any> {
                        override fun success(response: IResponse<Any>?) {}
                        override fun fail(response: IResponse<Any>?) {
                            mHandler.sendEmptyMessage(165)
                        }
                    }
                )
            }
        }
    }

    /**
     * The four actions map one to one onto the branches in TransportStateBroadcastReceiver.
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering them.
     */
    private fun registerReceivers() {
        broadcastReceiver = TransportStateBroadcastReceiver()
        // Register listener
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.zane.androidupnpdemo.action.playing")
        intentFilter.addAction("com.zane.androidupnpdemo.action.paused_playback")
        intentFilter.addAction("com.zane.androidupnpdemo.action.stopped")
        intentFilter.addAction("com.zane.androidupnpdemo.action.transitioning")
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun toCastUrl(url: String): String {
        var url = url
        if (!url.startsWith("http")) url = "file://$url"
        return url.replace(
            "file://|http://127\\.0\\.0\\.1:\\d+".toRegex(),
            "http://" + NetworkUtil.getIP() + ":57008"
        )
    }

    /**
     * The lint warning is suppressed because the only API 26 call is guarded by the SDK check
     * below.
     */
    @SuppressLint("NewApi")
    fun createNotification() {
        mBuilder.setContentTitle("正在使用投屏")
        mBuilder.setSmallIcon(R.mipmap.dlna)
        mBuilder.setOngoing(true) // 设置通知为持续通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            mBuilder.setChannelId(id)
        }
    }

    /**
     * The channel uses the same id as the builder, so the builder's channel and the created
     * channel match. Recreating an existing channel id on each onCreate is allowed by the
     * platform.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)
        manager.createNotificationChannel(notificationChannel)
    }

    override fun onCreate() {
        super.onCreate()
        createNotification()
        registerReceivers()
        // Keeps deviceList in step with registry events and pushes the whole list, the same
        // mutable instance each time, to the listener after every change.
        mBrowseRegistryListener.setOnDeviceListChangedListener(object :
            DeviceListChangedListener {
            override fun onDeviceAdded(device: IDevice<*>?) {
                i {
                    if (device != null) {
                        val clingDevice = device as ClingDevice
                        // The contains check prevents duplicates. It relies on ClingDevice
                        // equality, so a device announced twice is listed once.
                        if (!deviceList.contains(clingDevice)) {
                            deviceList.add(clingDevice)
                        }
                        castListenerRef?.get()?.setDeviceList(deviceList)
                    }
                }
            }

            override fun onDeviceRemoved(device: IDevice<*>?) {
                i {
                    if (device != null) {
                        val clingDevice = device as ClingDevice
                        if (deviceList.contains(clingDevice)) {
                            deviceList.remove(clingDevice)
                        }
                        castListenerRef?.get()?.setDeviceList(deviceList)
                    }
                }
            }
        })
        // The UPnP stack is only usable after onServiceConnected runs. Until then the device list
        // stays empty.
        bindService(
            Intent(this, ClingUpnpService::class.java),
            mUpnpServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        // Polls position on each tick of interval; receiver actions drive the tick state.
        interval.subscribe {
            getPostPosition()
        }
    }

    /**
     * 销毁资源
     */
    override fun onDestroy() {
        // The companion fields are static and outlive this instance, so they are reset here as
        // well as in castStop.
        super.onDestroy()
        device = null
        castTitle = ""
        castListenerRef = null

        // 停止本地服务
        mJettyResourceServer.stopIfRunning()
        // 移除消息
        mHandler.removeCallbacksAndMessages(null)
        // 关闭投屏服务
        ClingManager.getInstance().destroy()
        // 关闭设备列表
        ClingDeviceList.getInstance().destroy()
        // 注销广播
        broadcastReceiver?.let {
            unregisterReceiver(it)
            broadcastReceiver = null
        }
        // 解绑服务
        unbindService(mUpnpServiceConnection)
        // Detaches the listener attached in onServiceConnected.
        clingUpnpServiceManager.registry.removeListener(mBrowseRegistryListener)
        interval.b()
    }

    /**
     * Builds the position from one GetPositionInfo response: timePos joins relTime and
     * trackDuration with a slash, and both seconds values are narrowed to Int. Nothing is
     * delivered when the response is null or no listener is held.
     */
    private fun getPostPosition() {
        mClingPlayControl.getPositionInfo(
            object : ControlReceiveCallback {
                override fun receive(response: IResponse<*>?) {
                    response?.let {
                        (it as ClingPositionResponse).getResponse().apply {
                            val timePosBean = TimePosBean()
                            timePosBean.timePos = (
                                "$relTime/$trackDuration"
                            )
                            // 当前播放的位置，相对于音频开头的位置(单位秒)
                            timePosBean.curTime = trackElapsedSeconds.toInt()
                            // 音频总共的播放时间(单位秒)
                            timePosBean.duration = trackDurationSeconds.toInt()
                            castListenerRef?.get()?.setTimePosBean(timePosBean)
                        }
                    }
                }

                override fun fail(response: IResponse<*>?) {}
                override fun success(response: IResponse<*>?) {}
            }
        )
    }

    private fun pause() {
        mClingPlayControl.pause(
            object : ControlCallback<Any> {
                override fun success(response: IResponse<Any>?) {}

                override fun fail(response: IResponse<Any>?) {}
            }
        )
    }

    private fun seekTime(position: Int) {
        mClingPlayControl.seek(
            position,
            object : ControlCallback<Any> {
                override fun success(response: IResponse<Any>?) {}

                override fun fail(response: IResponse<Any>?) {}
            }
        )
    }

    /**
     * A successful mute also registers AVTransport and RenderingControl, as a new play does. A
     * failure sets state 5 through message 165.
     */
    private fun setMute(mute: Boolean) {
        mClingPlayControl.setMute(
            mute,
            object : ControlCallback<Any> {
                override fun success(response: IResponse<Any>?) {
                    ClingManager.getInstance().registerAVTransport(this@HttpServerService)
                    ClingManager.getInstance().registerRenderingControl(this@HttpServerService)
                }

                override fun fail(response: IResponse<Any>?) {
                    mHandler.sendEmptyMessage(165)
                }
            }
        )
    }

    private fun stop() {
        mClingPlayControl.stop(
            object : ControlCallback<Any> {
                override fun success(response: IResponse<Any>?) {}

                override fun fail(response: IResponse<Any>?) {}
            }
        )
    }

    /**
     * Each bind gets a fresh HttpBinder. All of them act on this service's shared state.
     */
    override fun onBind(intent: Intent?): IBinder {
        return HttpBinder()
    }

    inner class HttpBinder : Binder() {

        /**
         * Only a weak reference is kept, so the caller must hold the listener strongly or its
         * callbacks silently stop. Passing null detaches it.
         */
        fun setCastListener(listener: CastListener?) {
            castListenerRef = if (listener != null) {
                WeakReference(listener)
            } else null
        }

        /**
         * 播放新视频
         */
        fun setCastPlay(url: String, title: String) {
            // Keeps the current device and forces state 3, so play() takes the playNew branch and
            // starts the new URL from scratch.
            castUrl = url
            castTitle = title
            mClingPlayControl.currentState = 3
            play()
        }

        /**
         * 投屏到设备
         */
        fun setCastDevice(url: String, title: String, clingDevice: ClingDevice) {
            castUrl = url
            castTitle = title
            // Both the companion device and castTitle are set before castPlay, because play()
            // checks device and passes castTitle.
            device = clingDevice
            mClingPlayControl.currentState = 3
            castPlay()
        }

        fun castPause() {
            pause()
        }

        fun castSeek(position: Int) {
            seekTime(position)
        }

        /**
         * 是否静音
         */
        fun castMute(mute: Boolean) {
            setMute(mute)
        }

        /**
         * Undoes castPlay: it stops the resource server, sends stop, clears the device and title,
         * and removes the foreground notification under the same id 111222.
         */
        fun castStop() {
            i {
                // 停止本地服务
                b {
                    mJettyResourceServer.stopIfRunning()
                }
                stop()
                device = null
                castTitle = ""
                stopForeground(STOP_FOREGROUND_REMOVE)
                manager.cancel(111222)
            }
        }

        fun castPlay() {
            // startForeground runs before the i block, so the notification is shown before the
            // server starts.
            startForeground(111222, mBuilder.build())
            i {
                // 开始本地服务
                b {
                    mJettyResourceServer.startIfNotRunning()
                }
                play()
            }
        }
    }

    /**
     * Written from HttpBinder and onDestroy and read from the handler, receiver, registry and
     * position callbacks.
     */
    private var castListenerRef: WeakReference<CastListener>? = null
    /**
     * Bound to the main looper so every currentState change happens on the main thread. Codes 161
     * to 165 set states 1 to 5. Every message, including unknown codes, is forwarded to
     * setCastState as the raw what value.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                161 -> mClingPlayControl.currentState = 1
                162 -> mClingPlayControl.currentState = 2
                163 -> mClingPlayControl.currentState = 3
                164 -> mClingPlayControl.currentState = 4
                165 -> mClingPlayControl.currentState = 5
                else -> {

                }
            }
            castListenerRef?.get()?.setCastState(msg.what)
        }
    }

    /**
     * playing resumes polling and posts 161. paused and stopped call g on interval and post 162
     * and 163. transitioning only posts 164.
     */
    inner class TransportStateBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("com.zane.androidupnpdemo.action.playing" == action) {
                interval.o()
                interval.p()
                mHandler.sendEmptyMessage(161)
            } else if ("com.zane.androidupnpdemo.action.paused_playback" == action) {
                interval.g()
                mHandler.sendEmptyMessage(162)
            } else if ("com.zane.androidupnpdemo.action.stopped" == action) {
                interval.g()
                mHandler.sendEmptyMessage(163)
            } else if ("com.zane.androidupnpdemo.action.transitioning" == action) {
                mHandler.sendEmptyMessage(164)
            }
        }
    }

    // 设备列表的相关操作
    private val deviceList: MutableList<ClingDevice> by lazy {
        mutableListOf()
    }

    private val mBrowseRegistryListener by lazy {
        BrowseRegistryListener()
    }

    private val clingUpnpServiceManager by lazy {
        ClingManager.getInstance()
    }

    /**
     * onServiceConnected sets the UPnP service and a new DeviceManager on ClingManager before
     * touching its registry. The listener is attached before searchDevices, so search results
     * reach deviceList.
     */
    private val mUpnpServiceConnection: ServiceConnection =
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                val clingUpnpService =
                    (service as ClingUpnpService.LocalBinder).getService()
                clingUpnpServiceManager.setUpnpService(clingUpnpService)
                clingUpnpServiceManager.setDeviceManager(DeviceManager())
                clingUpnpServiceManager.registry.addListener(mBrowseRegistryListener)
                //Search device from the startup of the software
                clingUpnpServiceManager.searchDevices()
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                // Clears only the service reference. The registry listener stays attached until
                // onDestroy removes it.
                ClingManager.getInstance().setUpnpService(null)
            }
        }

    /**
     * Static state shared by all instances and any caller of HttpServerService.device. It is reset
     * in castStop and onDestroy.
     */
    companion object {
        var device: ClingDevice? = null
        var castTitle: String = ""
    }
}
