/*
 * Hosts a game page in a WebView built in code and added to the layout's container, loading the
 * URL from the launch extras. The nested chrome client drives the progress bar from the page's
 * load progress. Pause and resume are passed on to the WebView and its timers, and a return from a
 * pause also runs the ad initializer. On destroy the WebView is detached and torn down, and then
 * the reference is cleared.
 */
package com.video.cotton.ui.game

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.core.engine.base.EngineActivity
import com.core.video.help.PlayerInitializer
import com.drake.serialize.intent.bundle
import com.gyf.immersionbar.ImmersionBar
import com.video.cotton.databinding.ActivityGameWebBinding
import com.video.cotton.weight.GameWebView
import com.ybioqcn.nkg.R

class GameWebActivity : EngineActivity<ActivityGameWebBinding>(R.layout.activity_game_web) {
    private var webView: GameWebView? = null
    /**
     * Set in onPause so that onResume runs the ad initializer only after a real pause, not on the
     * first resume after creation.
     */
    private var paused = false
    private val gameName by bundle<String>("")
    private val url by bundle<String>("")


    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .navigationBarColor(com.core.engine.R.color.white)
            .init()
        binding.name = gameName
        webView = GameWebView(this).apply {
            webChromeClient = ProgressChromeClient(binding)
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = layoutParams
        binding.webContainer.addView(webView)
        webView?.loadUrl(url)
    }


    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            // The cast expects the view to still sit in webContainer, where initView added it.
            val parent = it.getParent() as ViewGroup
            parent.removeView(it)
            it.stopLoading()
            it.getSettings().javaScriptEnabled = false
            it.clearHistory()
            it.removeAllViews()
            it.destroy()
        }
        webView = null
    }

    override fun onPause() {
        super.onPause()
        paused = true
        webView?.onPause()
        webView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before the initializer runs, so one pause leads to only one
        // initialization.
        if (paused) {
            paused = false
            PlayerInitializer.Ad.init()
        }
        webView?.onResume()
        webView?.resumeTimers()
    }


    class ProgressChromeClient(private val binding: ActivityGameWebBinding) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is hidden, and any lower value shows it again, so a later page load
            // brings it back.
            if (newProgress >= 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }
    }
}
