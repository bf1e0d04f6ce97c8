/*
 * Shows a native express ad as an overlay layer on the player. showAd makes the view visible,
 * builds an AdLoader from a soft reference to the host activity, and loads the ad into
 * adContainer. When the load callback fires, ivClose appears and the loader is released.
 * adRequested records whether showAd ran since the last hide, and onPlayerStateChanged uses it to
 * reload the ad on going full screen. hide clears the flag, so ivClose, a play state other than 4,
 * or a direct hide all stop that reload.
 */
package com.video.cotton.weight

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdLoader
import click.throttleClick
import com.video.cotton.databinding.LayoutAdControlViewBinding
import com.video.cotton.model.Api
import controller.ControlLayer
import controller.PlayerControl
import player.PlayerUtils
import java.lang.ref.SoftReference

class AdControlView : FrameLayout, ControlLayer {

    private lateinit var binding: LayoutAdControlViewBinding
    private var controlWrapper: PlayerControl? = null
    private var activity: AppCompatActivity? = null

    private var activityRef: SoftReference<Activity>? = null
    private var feedAd: AdLoader? = null

    /**
     * Set only by showAd, and only when an activity was resolved, and cleared by hide; it gates
     * the full-screen reload.
     */
    private var adRequested = false

    constructor(context: Context) : super(context) {
        binding = LayoutAdControlViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The layer starts hidden, and ivClose stays GONE until an ad load callback makes it
        // visible.
        hide()
        binding.ivClose.throttleClick { hide() }
        activity = PlayerUtils.getAppCompatActivity(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutAdControlViewBinding.inflate(LayoutInflater.from(context), this, true)
        hide()
        binding.ivClose.throttleClick { hide() }
        activity = PlayerUtils.getAppCompatActivity(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutAdControlViewBinding.inflate(LayoutInflater.from(context), this, true)
        hide()
        binding.ivClose.throttleClick { hide() }
        activity = PlayerUtils.getAppCompatActivity(context)
    }

    fun hide() {
        visibility = GONE
        binding.ivClose.visibility = GONE
        adRequested = false
    }

    fun showAd() {
        visibility = VISIBLE
        val container = binding.adContainer
        activity?.let { act ->
            visibility = VISIBLE
            adRequested = true
            // The soft reference is made once and kept; the loader is reused until the load
            // callback or onAttachedToWindow sets feedAd to null.
            if (activityRef == null) activityRef = SoftReference(act)
            if (feedAd == null) {
                activityRef?.let {
                    feedAd = AdLoader(it)
                }
            }
            // Because the callback sets feedAd to null, the next showAd builds a fresh AdLoader.
            feedAd?.loadNativeExpress(Api.instance.getNative2(), container) {
                binding.ivClose.visibility = VISIBLE
                feedAd?.release()
                feedAd = null
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        feedAd?.release()
        feedAd = null
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // Every play state except 4 hides the layer, which also clears adRequested.
        if (playState != 4) {
            hide()
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun attach(controlWrapper: PlayerControl) {
        this.controlWrapper = controlWrapper
    }

    override fun onPlayerStateChanged(playerState: Int) {
        // A null controlWrapper gives null rather than true, so without an attached wrapper and a
        // resolved activity nothing is reloaded.
        if (controlWrapper?.let { it.isFullScreen() } == true && activity != null) {
            if (adRequested) {
                //全屏时重新拉取广告
                hide()
                showAd()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
