/*
 * Plays one video full screen from URL and title values passed in the launching intent's extras.
 * initView runs the setup in order: it builds a StandardVideoController with completion, error,
 * title, on-demand and gesture components, attaches it to the video view and starts the player. It
 * then resolves the URL, which M3u8 streams route through the shared LocalProxyServer. Lifecycle
 * callbacks pause and resume playback, and onDestroy resets the proxy and releases the player. A
 * back-press callback closes the screen only while the controller is unlocked.
 */
package com.video.cotton.ui

import com.drake.serialize.intent.bundle
import android.content.pm.ActivityInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import click.throttleClick
import com.core.engine.base.EngineActivity
import com.core.video.cache.LocalProxyManager
import com.core.video.cache.LocalProxyServer
import com.core.video.exo.ExoVideoView
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videocontroller.component.CompleteView
import com.core.video.videocontroller.component.ErrorView
import com.core.video.videocontroller.component.GestureView
import com.core.video.videocontroller.component.TitleView
import com.core.video.videocontroller.component.VodControlView
import com.drake.net.utils.b
import com.video.cotton.databinding.ActivityFullBinding
import com.ybioqcn.nkg.R

class FullScreenActivity : EngineActivity<ActivityFullBinding>(R.layout.activity_full) {
    /**
     * Set in initView from the shared instance, then used for M3u8 URLs and reset in onDestroy.
     */
    private var proxyServer: LocalProxyServer? = null

    /**
     * Each of these values is read from the intent extras, falling back to the given default when
     * the extra is absent.
     */
    private val title: String by bundle("")

    private val seriesName: String by bundle("")

    private val playerUrl: String by bundle("")

    private val playerKernel: String by bundle("exo")

    private val isShort: Boolean by bundle(false)

    /**
     * Created on first use in initView, so the controller exists before any component is added.
     */
    private val videoController by lazy {
            StandardVideoController(this)
    }

    override fun initView() {
        proxyServer = LocalProxyServer.getInstance()
        videoController.addControlComponent(CompleteView(this))
        videoController.addControlComponent(ErrorView(this))
        val titleView = TitleView(this)
        titleView.findViewById<ImageView>(com.core.video.R.id.back)?.throttleClick {
            finish()
        }
        titleView.findViewById<ImageView>(R.id.small_tp)?.isVisible = false
        // For a title "Movie" and series name "Ep1", the header shows "Movie-Ep1".
        titleView.setTitle("$title-$seriesName")
        videoController.addControlComponent(titleView)
        //设置点播控制
        val vodControlView = VodControlView(this)
        //隐藏全屏按钮
        vodControlView.findViewById<AppCompatImageView>(R.id.fullscreen)?.isVisible = false
        //隐藏下一集按钮
        vodControlView.findViewById<AppCompatImageView>(R.id.iv_full_next)?.setImageResource(0)
        //隐藏弹幕按钮
        vodControlView.findViewById<LinearLayout>(R.id.full_dm)?.isVisible = false
        videoController.addControlComponent(vodControlView)
        //滑动控制视图
        videoController.addControlComponent(GestureView(this))
        //设置控制器
        binding.videoView.setVideoController(videoController)
        // Short videos keep the orientation the activity already has; all others are forced to
        // landscape.
        if (!isShort) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.videoView.initPlayer()
        b.g(this) {
            // Whether the URL is an M3u8 stream decides between direct playback and the local
            // proxy path below.
            val sniffBean = with(LocalProxyManager) { playerUrl.buildSniffBean() }
            if (!sniffBean.isM3u8) {
                ExoVideoView.playUrl(binding.videoView, sniffBean.url)
            } else {
                // 对于M3u8，通过本地代理获取播放地址
                // A proxy that fails to start plays the stream's own URL, as LocalProxyManager does.
                val localProxyUrl = runCatching { proxyServer?.getLocalProxyUrl(sniffBean.url) }.getOrElse { sniffBean.url }
                // When proxyServer is null, the safe call yields null and nothing is played.
                if (localProxyUrl != null) {
                    ExoVideoView.playUrl(binding.videoView, localProxyUrl)
                }
            }
        }
        //处理返回键
        onBackPressedDispatcher.addCallback(currentAppCompatActivity, backPressCallback)
    }

    /**
     * Enabled from creation, so every back press reaches this callback instead of the default
     * handling.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While the controller is locked, the back press is consumed and the screen stays
            // open.
            if (!videoController.isLocked) {
                binding.videoView.release()
                finish()
            }
        }
    }

    /**
     * Resetting the proxy before releasing the player clears proxy state for the next screen that
     * plays an M3u8 stream.
     */
    override fun onDestroy() {
        proxyServer?.reset()
        binding.videoView.stopPlayback()
        binding.videoView.release()
        super.onDestroy()
    }

    override fun onPause() {
        binding.videoView.pause()
        super.onPause()
    }

    override fun onResume() {
        binding.videoView.resume()
        super.onResume()
    }
}
