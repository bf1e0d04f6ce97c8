/*
 * Base activity for a video page that owns one player and its controller: it resumes and pauses
 * the player with the activity's start and stop, and releases it on destroy. A subclass calls
 * initVideoView first; until then videoView is null, and every lifecycle and picture-in-picture
 * step skips the player. enterPipMode asks for a 16:9 window. When the mode changes, the
 * controller is detached and a receiver is registered, so that actions added by addRemoteActions
 * can start, pause or seek the player. Leaving the mode unregisters the receiver and restores the
 * full-width layout and the controller.
 */
package com.video.cotton.base

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.core.engine.base.EngineActivity
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.tooltip.b
import com.gyf.immersionbar.ImmersionBar
import com.ybioqcn.nkg.R
import java.util.Objects

abstract class BaseAndroidOPiPActivity<VD : ViewDataBinding> :
    EngineActivity<VD>(R.layout.activity_play) {

    /**
     * Null until initVideoView runs; every method here checks it before using the player.
     */
    var videoView: BaseVideoView<*>? = null
    var videoController: StandardVideoController? = null
    /**
     * Set only while in picture-in-picture: it is registered when entering the mode and cleared
     * when leaving it or on destroy.
     */
    var pipReceiver: BroadcastReceiver? = null
    /**
     * Screen width in pixels, taken in initVideoView and used to rebuild the inline player size
     * after picture-in-picture.
     */
    var pipWidth: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor("#000000").init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here covers an activity that is destroyed while still in
        // picture-in-picture, where the exit branch never ran.
        if (pipReceiver != null) {
            unregisterReceiver(pipReceiver)
            pipReceiver = null
        }
        if (videoView != null) {
            videoView!!.clearOnStateChangeListeners()
        }
        if (videoView != null) {
            videoView!!.release()
        }
    }

    /**
     * Gives the player its controller and lets the controller take back presses first; the
     * lifecycle and PiP code of this class then drive both. The inline player fills the width.
     */
    @Suppress("UNCHECKED_CAST")
    fun initVideoView(videoView: BaseVideoView<*>, controller: StandardVideoController) {
        this.videoView = videoView
        videoController = controller
        videoView.setVideoController(controller)
        pipWidth = resources.displayMetrics.widthPixels
        // The cast gives the binding type that VideoViewBackCallback expects; the callback only
        // reads videoView and calls finish.
        onBackPressedDispatcher.addCallback(this, VideoViewBackCallback(this as BaseAndroidOPiPActivity<ViewDataBinding>))
    }

    /**
     * 播放器播放状态恢复
     */
    public override fun onStart() {
        super.onStart()
        if (videoView != null) {
            videoView!!.resume()
        }
    }

    /**
     * 播放器播放状态暂停
     */
    public final override fun onStop() {
        super.onStop()
        if (videoView != null) {
            videoView!!.pause()
        }
    }

    /**
     * 进入画中画
     */
    fun enterPipMode() {
        // Below API 26 there is no PictureInPictureParams, so the method passes a message to b and
        // returns.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            b("暂只支持安卓8.0及以上版本的手机")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mPictureInPictureParams =
                PictureInPictureParams.Builder()
            // 16:9 matches the inline height of width * 9 / 16 that is restored when leaving
            // picture-in-picture.
            val rational = Rational(16, 9)
            mPictureInPictureParams.setAspectRatio(rational)
            enterPictureInPictureMode(mPictureInPictureParams.build())
        }
    }

    /**
     * 画中画状态发生改变回调
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public final override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            //由普通模式切换为画中画模式时，移除控制器
            if (videoView != null) {
                // Detaching leaves only the video in the small window; videoController keeps the
                // reference so the controller can be attached again on exit.
                videoView!!.setVideoController(null)
            }
            if (videoView != null) {
                // -2 is WRAP_CONTENT, which lets the player shrink to the picture-in-picture
                // window.
                videoView!!.setLayoutParams(FrameLayout.LayoutParams(-2, -2))
            }
            //自定义广播，控制播放器
            pipReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent == null || intent.action != "media_control") {
                        return
                    }
                    // A missing extra reads as 0 and matches no branch, so it is ignored; 1
                    // starts, 2 pauses and 3 seeks.
                    when (intent.getIntExtra("control_type", 0)) {
                        1 -> if (videoView != null) {
                            videoView!!.start()
                        }

                        2 -> if (videoView != null) {
                            videoView!!.pause()
                        }

                        3 -> if (videoView != null) {
                            // Fast forward jumps 10 seconds ahead
                            videoView!!.seekTo(videoView!!.currentPosition + 10000)
                        }
                    }
                }
            }
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the filter
            // matches only the media_control action.
            ContextCompat.registerReceiver(
                this,
                pipReceiver,
                IntentFilter("media_control"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            //退出画中画模式时，移除自定义的广播
            unregisterReceiver(pipReceiver)
            pipReceiver = null
            if (videoView != null) {
                // Example: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 after integer
                // division, plus 1, for 608 pixels of height.
                videoView!!.setLayoutParams(
                    FrameLayout.LayoutParams(pipWidth, pipWidth * 9 / 16 + 1)
                )
            }
            if (videoView != null) {
                // The saved controller is attached again, so the inline player gets back the same
                // controls it had before picture-in-picture.
                videoView!!.setVideoController(videoController)
            }
            if (videoView != null) {
                videoView!!.requestLayout()
            }
        }
    }

    companion object {
        /**
         * 增加新的action项rightActions
         */
        fun addRemoteActions(
            baseVideoViewActivity: BaseAndroidOPiPActivity<*>,
            res: Int,
            name: String?,
            controlType: Int,
            requestCode: Int
        ) {
            Objects.requireNonNull(baseVideoViewActivity)
            val rightActions: MutableList<RemoteAction> =
                ArrayList()
            //定义广播
            val intent = Intent("media_control").putExtra("control_type", controlType)
            //定义点击事件
            val pIntent =
                PendingIntent.getBroadcast(baseVideoViewActivity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
            //定义icon
            val icon = Icon.createWithResource(baseVideoViewActivity, res)
            //新建action
            val action = RemoteAction(icon, name!!, name, pIntent)
            //添加操作到集合
            rightActions.add(action)
            //拿到画中画参数构造器
            val mPictureInPictureParams =
                PictureInPictureParams.Builder()
            //设置画中画的action操作
            mPictureInPictureParams.setActions(rightActions)
            // Each call sets params that hold only this one action.
            baseVideoViewActivity.setPictureInPictureParams(mPictureInPictureParams.build())
        }
    }
}
