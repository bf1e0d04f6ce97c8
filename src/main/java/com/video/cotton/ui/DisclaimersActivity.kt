package com.video.cotton.ui

import android.support.v4.media.MediaHelper
import android.support.v4.media.ParamHelper
import android.support.v4.media.RequestHelper
import android.support.v4.media.UrlHelper
import android.text.Html
import com.core.engine.base.EngineActivity
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.utils.scopeNetLife
import com.video.cotton.App
import com.video.cotton.databinding.ActivityDisclaimerBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import net.braretro.NetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import m6.DownloadRequest
import titlebar.TitleBarListener
import org.json.JSONObject
import app.util3.AppUtils
import app.util3.ResponseConverter
import vd.CoroutineContexts
import app.util4.CryptoUtils
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Fetches the disclaimer article from the server and shows it as HTML; back closes the screen.
 */
class DisclaimersActivity:EngineActivity<ActivityDisclaimerBinding>(R.layout.activity_disclaimer) {
    override fun initView() {
        binding.apply {
            titleBar.statusBarAdjust()
            titleBar.setOnTitleBarListener(object : TitleBarListener {
                override fun onBackClick() {
                    finish()
                }
            })
             scopeNetLife {
                 val url = UrlHelper.buildUrl(Api, StringBuilder(), "/api/Common/Article")
                 // Runs the blocking GET for article id 2 on Dispatchers.IO and awaits the body.
                 val cc = NetDeferred(async(Dispatchers.IO + AppUtils.createEmpty()) { getRequest(url, null) { param("id", "2") } }).c()
                 val disclaimerContent = JSONObject(cc).optString("data")
                 App.instance
                 // The "data" field is AES-encrypted; it is decrypted with the content key before
                 // HTML rendering.
                 val decryptAes = CryptoUtils.decryptAes(disclaimerContent, Api.getContentKey())
                 disclaimerText.text = Html.fromHtml(decryptAes)
              }
        }
    }
}

// Runs a blocking GET request on this scope and converts the response body to a String.
private fun CoroutineScope.getRequest(path: String, tag: Any?, block: (DownloadRequest.() -> Unit)?): String {
    val request = MediaHelper.newRequest(this)
    request.setUrl(path)
    request.method = Method.GET
    ParamHelper.applyGroup(coroutineContext, CoroutineContexts.Key, request, tag)
    block?.invoke(request)
    // The global interceptor runs after the caller's block, so it sees the added params.
    NetConfig.requestInterceptor?.interceptor(request)
    val okHttpRequest = RequestHelper.buildRequest(String::class.java, request.okHttpRequest, request)
    // execute() blocks the calling thread, so callers must run this off the main thread.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        val result: Any? = ResponseConverter.converterOf(response.request).convert(typeOf<String>().javaType, response)
        return result as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
