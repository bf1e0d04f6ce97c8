/*
 * Adapts an IjkMediaPlayer to the PlayerFactory contract: control calls go to the native player,
 * and the player's callbacks come back through this object to playerEventListener. The player is
 * built lazily, on the first access to mediaPlayer from any method. init must run before playback,
 * since it is the only place that registers this object for callbacks. release detaches those
 * callbacks and then runs the native release in a block that it stores in scope. Apart from the
 * player and scope, the only state kept is the last buffering percentage.
 */
package com.core.video.ali

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder

import com.core.video.videoplayer.player.PlayerFactory
import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.SuspendKt
import com.drake.net.utils.b

import app.player.AppConfig

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo

/**
 * ijkplayer播放器
 */
class IjkPlayer(mAppContext: Context) : PlayerFactory(),
    IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnBufferingUpdateListener,
    IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnVideoSizeChangedListener,
    IjkMediaPlayer.OnNativeInvokeListener {
    private val appContext = mAppContext
    /**
     * Holds the scope made by the latest release; a later release calls a(null) on it before
     * replacing it.
     */
    var scope: AndroidScope? = null
    /**
     * No native player exists until some method first reads mediaPlayer; every later read returns
     * the same instance.
     */
    private val mediaPlayerLazy = lazy { IjkMediaPlayer() }

    /**
     * 当前缓冲百分比
     */
    private var bufferPercent: Int = 0

    val mediaPlayer: IjkMediaPlayer
        get() = mediaPlayerLazy.value

    override fun pause() {
        // In this method and in prepare, seekTo and start, an IllegalStateException from a call
        // the player rejects in its current state is reported through onError instead of being
        // thrown.
        try {
            mediaPlayer.pause()
        } catch (e: IllegalStateException) {
            playerEventListener?.onError()
        }
    }

    override fun prepare() {
        try {
            mediaPlayer.prepareAsync()
        } catch (e: IllegalStateException) {
            playerEventListener?.onError()
        }
    }

    override fun getBufferedPercent(): Int {
        return bufferPercent
    }

    override fun stop() {
        // reset brings the player back to idle; afterwards only the size-change listener is set
        // again.
        mediaPlayer.reset()
        mediaPlayer.setOnVideoSizeChangedListener(this)
    }

    override fun getNetworkSpeed(): Long {
        return mediaPlayer.tcpSpeed
    }

    override fun seekTo(time: Long) {
        try {
            // toInt keeps only the low 32 bits, so only positions up to Int.MAX_VALUE reach the
            // player unchanged.
            mediaPlayer.seekTo(time.toInt())
        } catch (e: IllegalStateException) {
            playerEventListener?.onError()
        }
    }

    override fun setDataSource(path: String, headers: MutableMap<String, String>) {
        try {
            val uri = Uri.parse(path)
            val scheme = uri.scheme
            // android.resource URIs are skipped
            if (ContentResolver.SCHEME_ANDROID_RESOURCE != scheme) {
                // A non-empty User-Agent is moved from the caller's map into ijk's user_agent
                // format option, so it is not also sent as a header. For example, {User-Agent: A,
                // Referer: R} gives user_agent=A, and only {Referer: R} is passed on. A missing or
                // empty value leaves the map as it is.
                val userAgent = headers["User-Agent"]
                if (!TextUtils.isEmpty(userAgent)) {
                    mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userAgent)
                    headers.remove("User-Agent")
                }
                mediaPlayer.setDataSource(appContext, uri, headers)
            }

        } catch (e: Exception) {
            // Any exception from parsing the path or setting the source is reported as a single
            // onError, with no detail.
            playerEventListener?.onError()
        }
    }

    override fun setDataSourceFd(fd: AssetFileDescriptor) {
    }

    override fun setDisplay(holder: SurfaceHolder) {
        mediaPlayer.setDisplay(holder)
    }

    override fun setSurface(surface: Surface?) {
        try {
            mediaPlayer.setSurface(surface)
        } catch (e: Exception) {
            // Unlike the other control calls, a failure here is only logged; the listener is not
            // told.
            LogCat.c("设置surface出错：$e")
        }
    }

    override fun setLooping(isLooping: Boolean) {
        mediaPlayer.isLooping = isLooping
    }

    override fun setSpeed(speed: Float) {
        // Speeds above 2x are capped at 2x
        mediaPlayer.setSpeed(if (speed > 2.0) 2f else speed)
    }

    override fun start() {
        try {
            mediaPlayer.start()
        } catch (e: IllegalStateException) {
            playerEventListener?.onError()
        }
    }

    override fun release() {
        // Listeners are detached first so no callback reaches the video view once release starts.
        mediaPlayer.setOnErrorListener(null)
        mediaPlayer.setOnCompletionListener(null)
        mediaPlayer.setOnInfoListener(null)
        mediaPlayer.setOnBufferingUpdateListener(null)
        mediaPlayer.setOnPreparedListener(null)
        mediaPlayer.setOnVideoSizeChangedListener(null)
        scope?.a(null)
        // Release the player inside a coroutine, then finish the scope
        scope = b.a {
            SuspendKt.b {
                try {
                    mediaPlayer.release()
                } catch (e: Exception) {
                    LogCat.c("播放release出错：$e")
                }
            }
            scope?.b()
        }
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer.currentPosition
    }

    override fun getDuration(): Long {
        return mediaPlayer.duration
    }

    override fun getSpeed(): Float {
        return mediaPlayer.getSpeed(0f)
    }

    override fun setVolume(v1: Float, v2: Float) {
        mediaPlayer.setVolume(v1, v2)
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    override fun init() {
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnInfoListener(this)
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnVideoSizeChangedListener(this)
        mediaPlayer.setOnNativeInvokeListener(this)
        // native_setLogLevel is a static call, so the level chosen from AppConfig.logEnabled
        // applies to the native library as a whole, not just to this player.
        IjkMediaPlayer.native_setLogLevel(
            if (AppConfig.getInstance().logEnabled) IjkMediaPlayer.IJK_LOG_INFO else IjkMediaPlayer.IJK_LOG_SILENT
        )
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        playerEventListener?.onError()
        // Returning true tells the player the error has been handled.
        return true
    }

    override fun onCompletion(mp: IMediaPlayer) {
        playerEventListener?.onCompletion()
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        playerEventListener?.onInfo(what, extra)
        return true
    }

    override fun onBufferingUpdate(mp: IMediaPlayer, percent: Int) {
        // Kept for getBufferedPercent. It stays 0 until the first buffering update.
        bufferPercent = percent
    }

    override fun onPrepared(mp: IMediaPlayer) {
        playerEventListener?.onPrepared()
        // isAudio starts as true and becomes false only when a video track is found, so a null
        // track list counts as audio. For example, tracks [audio, subtitle] stay audio, while
        // [audio, video] stop at the video track. For audio, a rendering-start info is sent right
        // after onPrepared, so the listener gets the same first-frame signal that video playback
        // would give.
        var isAudio = true
        mediaPlayer.trackInfo?.let {
            for (trackInfo in it) {
                if (trackInfo.trackType == IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    isAudio = false
                    break
                }
            }
        }
        if (isAudio) {
            playerEventListener?.onInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        }
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        // The size is read from mp rather than taken from the callback arguments, and it is
        // forwarded only when both width and height are non-zero.
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        if (videoWidth != 0 && videoHeight != 0) {
            playerEventListener?.onVideoSizeChanged(videoWidth, videoHeight)
        }
    }

    override fun onNativeInvoke(what: Int, args: Bundle): Boolean {
        // Every native invoke is answered with true, and nothing else is done.
        return true
    }
}
