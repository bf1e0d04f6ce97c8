/*
 * Shows a disclaimer screen whose back button closes the activity. When the view is set up, a
 * coroutine fetches the article with id 2 from the API's Common/Article endpoint. It reads the
 * JSON "data" field, AES-decrypts it with Api.jKey and renders the result as HTML into
 * disclaimerText.
 */
package com.video.cotton.ui

import android.text.Html
import com.core.engine.base.EngineActivity
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.utils.scopeNetLife
import com.video.cotton.App
import com.video.cotton.databinding.ActivityDisclaimerBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.drake.net.request.UrlRequest
import titlebar.TitleBarListener
import org.json.JSONObject
import app.util4.AppUtils.Companion as CryptoUtils

class DisclaimersActivity:EngineActivity<ActivityDisclaimerBinding>(R.layout.activity_disclaimer) {
    override fun initView() {
        binding.apply {
            applyTitleBar(titleBar)
            titleBar.setOnTitleBarListener(object : TitleBarListener {
                override fun onBackClick() {
                    finish()
                }
            })
             scopeNetLife {
                 val url = "${Api.instance.baseUrl()}/api/Common/Article"
                 // The blocking request runs inside async on Dispatchers.IO, which keeps network
                 // work off the calling thread.
                 val cc = NetDeferred(async(Dispatchers.IO) { getRequest(url, null) { param("id", "2") } }).c()
                 // JSONObject throws if the body is not valid JSON, while optString returns an
                 // empty string instead of throwing when "data" is missing.
                 val disclaimerContent = JSONObject(cc).optString("data")
                 App.instance
                 val decryptAes = CryptoUtils.decryptAes(disclaimerContent, Api.jKey)
                 disclaimerText.text = Html.fromHtml(decryptAes)
              }
        }
    }
}

// Runs a blocking GET request on this scope and converts the response body to a String.
private fun CoroutineScope.getRequest(path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): String {
    val request = UrlRequest()
    request.setUrl(path)
    request.method = Method.GET
    request.tag(tag)
    // The block runs after the URL, method and tag are set, so it can add parameters, like the id
    // above, or override those settings.
    block?.invoke(request)
    return request.execute<String>()
}
