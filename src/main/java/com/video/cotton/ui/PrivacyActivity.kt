/*
 * Displays a bundled HTML document, either the service agreement or the privacy policy, in a web
 * view built in code. The type value picks both the document and the title, and any value other
 * than "SERVICE" selects the privacy page. A chrome client mirrors load progress on the progress
 * bar. onDestroy detaches and tears down the web view and then drops the reference to it.
 */
package com.video.cotton.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.core.engine.base.EngineActivity
import com.core.engine.weight.EngineWebView
import com.drake.serialize.intent.bundle
import com.video.cotton.databinding.ActivityPrivacyBinding
import com.ybioqcn.nkg.R

class PrivacyActivity : EngineActivity<ActivityPrivacyBinding>(R.layout.activity_privacy) {

    private val type: String by bundle("SERVICE")
    private var url = ""
    private var webView: EngineWebView? = null

    /**
     * Hides the bar once progress reaches 100 and otherwise shows it at the reported value; for
     * example, 40 keeps it visible with progress 40.
     */
    class ProgressChromeClient(private val binding: ActivityPrivacyBinding) : android.webkit.WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress >= 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }
    }

    override fun initView() {
        binding.apply {
            setStatusBarView(divider, true)
            // setName receives the title produced by the if expression, and each branch also
            // assigns url, so url is already set when loadUrl runs below.
            setName(if (type == "SERVICE") {
                url = "file:///android_asset/service.html"
                "用户协议"
            } else {
                url = "file:///android_asset/privacy.html"
                "隐私政策"
            })

            webView = EngineWebView(getCurrentAppCompatActivity())

            webView!!.webChromeClient = ProgressChromeClient(this)

            // -1 is MATCH_PARENT for width and height, so the web view fills the container.
            val params = FrameLayout.LayoutParams(-1, -1)
            webView?.layoutParams = params
            container.addView(webView)
            webView?.loadUrl(url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        webView?.apply {
            // Expects the web view to still sit in a ViewGroup. It is removed from that parent
            // before loading stops and the view is destroyed.
            val parent = getParent() as ViewGroup
            parent.removeView(this)
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            destroy()
        }
        // Clearing the field lets the destroyed view be collected and makes any later safe call on
        // it skip.
        webView = null
    }
}
