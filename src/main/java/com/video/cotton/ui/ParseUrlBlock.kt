/*
 * Resolves an episode's play address through a parse service and hands it to the details view
 * model. The parser URL plus suffix is fetched with the parser's api headers. For two play keys
 * the JSON answer is decrypted first. The field named by play_prop becomes the address of a
 * SniffBean. That address is then requested with the player headers, the final URL is read from
 * the response, and the bean is posted to playUrl.
 */
package com.video.cotton.ui

import com.core.video.bean.SniffBean
import com.core.video.cache.LocalProxyManager
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.video.cotton.App
import com.video.cotton.bean.Detail
import com.video.cotton.bean.Parse
import com.video.cotton.model.Api
import app.util4.AppUtils
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response
import org.json.JSONObject
import util.HashUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/** The parse API request carries the parser's api headers. */
private fun buildRequestBlock(parse: Parse): UrlRequest.() -> Unit = {
    parse.apiheaders.forEach { setHeader(it.name, it.value) }
}

/** The play address is requested with the headers the player sends. */
private fun buildResponseBlock(parse: Parse): UrlRequest.() -> Unit = {
    parse.headers.forEach { setHeader(it.name, it.value) }
}

suspend fun CoroutineScope.parseUrlBlock(
    parse: Parse,
    suffix: String,
    detail: Detail,
    sniffType: String,
    viewModel: DetailsViewModel
) {
    LogCat.c(
        "解析2：" + parse.name + "--" + parse.url + "----" + suffix + "--" + detail.sourceIndex + "--"
                + detail.parseIndex + "--" + parse.headers + "----" + parse.apiheaders
    )
        var url = parse.url + suffix
        val response = Get<String>(url, null, buildRequestBlock(parse)).await()
        LogCat.c("解析：" +response)
        var json = JSONObject(response)
        // Only the livetv and wj keys wrap their answer in an encrypted data field, and the
        // decrypted text replaces the whole JSON.
        if (parse.play_key == "livetv" || parse.play_key == "wj") {
            App.instance
            val encry = AppUtils.decryptAes(json.getString("data"), Api.jKey)
            json = JSONObject(encry)
        }
        // A missing play field switches source with -1, -1 and ends here, so nothing is posted to
        // playUrl.
        if (!json.has(parse.play_prop)) {
            viewModel.changeSource(-1,-1)
            return
        }
        val sniffBean = SniffBean()
        sniffBean.isLive=parse.play_key == "livetv"
        sniffBean.type = sniffType
        url = json.getString(parse.play_prop)
        sniffBean.url = url
        parse.headers.forEach {
            sniffBean.header[it.name] = it.value
        }
        // The same show id and episode name always hash to the same id.
        sniffBean.id = HashUtils.hash("${detail.id}-${detail.seriesName}")
        sniffBean.isM3u8 = with(LocalProxyManager) { sniffBean.url.buildSniffBean() }.isM3u8
        LogCat.c("地址：$sniffBean")
         Get<Response>(
            sniffBean.url,
            null,
            buildResponseBlock(parse)
        ).await().let { response1 ->
             val compile: Pattern = Pattern.compile("url=(.*?)\\}")
             val matcher: Matcher = compile.matcher(response1.toString())
             while (matcher.find()) {
                 sniffBean.url = matcher.group(1) ?: sniffBean.url
             }
            LogCat.c("跳转地址")
            // Recomputed because the redirect may have changed the address.
            sniffBean.isM3u8 = with(LocalProxyManager) { sniffBean.url.buildSniffBean() }.isM3u8
            LogCat.c("获取到地址：$sniffBean")
            viewModel.playUrl.postValue(sniffBean)
        }
}
