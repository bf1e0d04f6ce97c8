package com.core.video.videoplayer.player

import android.content.Context
import android.util.AttributeSet
import com.core.video.bean.SniffBean
import com.core.video.cache.LocalProxyManager
import com.core.video.help.PlayerInitializer
import com.core.video.videocontroller.StandardVideoController
import playerfactory.DefaultPlayerFactory
import app.video2.ExoPlayerFactory

/**
 * Player view that picks a player factory per source and can route playback through the local
 * proxy.
 */
class VideoView : BaseVideoView<PlayerFactory> {

    // When set, playback is paused again shortly after it has been started
    @JvmField
    var paused = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Reports whichever is further: the player's own buffer or the local proxy's
    override fun getBufferedMax(): Int {
        val default = super.getBufferedMax()
        val proxyBuffered = LocalProxyManager.bufferedPercent
        return if (proxyBuffered > default) {
            proxyBuffered
        } else {
            default
        }
    }

    override fun release() {
        super.release()
        LocalProxyManager.stopProxy()
    }

    override fun seekTo(msec: Long) {
        super.seekTo(msec)
        mVideoController?.let {
            (it as StandardVideoController).setDmSeek(msec)
        }
    }

    fun startPlay(sniffBean: SniffBean, startPosition: Long, episodeNumber: Int, isDirectPlay: Boolean, invokePlayer: ((String) -> Unit)?) {
        // Stops the previous player and local proxy before a new factory is set, so the earlier
        // source cannot keep playing or buffering.
        release()
        val playerFactory = if (sniffBean.type == "exo") {
            ExoPlayerFactory()
        } else {
            DefaultPlayerFactory()
        }
        setPlayerFactory(playerFactory)
        if (isDirectPlay) {
            // Direct play requires a non-null invokePlayer, which receives the URL as given.
            invokePlayer!!.invoke(sniffBean.url)
            setUrl(sniffBean.url, sniffBean.header)
            start()
            if (paused) {
                // Start still runs first so the source gets opened; the pause is posted to follow
                // it.
                postDelayed({ pause() }, 500)
            }
        } else {
            // Start no earlier than the intro-skip position when skipping is enabled
            val headSkip = PlayerInitializer.Play.getHeadPosition()
            // With skipping on and a head position of 90000, a requested 0 becomes 90000, while a
            // requested 120000 is kept.
            this.startPosition = if (PlayerInitializer.Play.isHeadSkip() && startPosition < headSkip) {
                headSkip
            } else {
                startPosition
            }
            // The first callback gets the URL to play and starts playback; the second passes
            // progress on to the controller.
            LocalProxyManager.startProxy(sniffBean, episodeNumber, {
                invokePlayer?.invoke(it)
                setUrl(it, sniffBean.header)
                start()
                if (paused) {
                    postDelayed({ pause() }, 500)
                }
            }, {
                mVideoController?.apply {
                    (this as StandardVideoController).setVodProgress(it)
                }
            })
        }
    }

    // Pre-roll ads: the ad service has nothing to show, so no ad ever plays and the flags only
    // record what the screen asked for.
    private var playAd = false
    private var lookAd = false
    private var isShort = false

    val isAdPlaying: Boolean get() = false

    fun setPlayAd(on: Boolean) {
        playAd = on
    }

    fun setLookAd(look: Boolean) {
        lookAd = look
    }

    fun setShort(short: Boolean) {
        isShort = short
    }

    /** Goes on with the video the ad stood in front of. */
    fun skipAd() {
        resume()
    }

    /** Stops the current source and the local proxy. */
    fun stopPlay() {
        release()
    }

    /** No source is left to play: the controller shows the error state. */
    fun onPlayEnd() {
        setPlayState(STATE_ERROR)
    }

    fun setPause(pause: Boolean) {
        paused = pause
    }
}
