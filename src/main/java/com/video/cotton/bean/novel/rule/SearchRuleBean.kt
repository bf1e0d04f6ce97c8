package com.video.cotton.bean.novel.rule

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * 搜索url HTTP响应参数
 */

data class SearchRuleBean(
    //单个参数数组 单个参数包含 key和value和编码格式
    var params: List<Param> = emptyList(),
    //Cookie值
    var cookie: String = "",
    //html编码格式
    var reqCharset: String = "",
    //搜索栏下-html页面-上一页标签
    var page: String = "",
    //搜索栏下-html页面-页数位置
    var pagePos: Int = 0,
    //请求方式 GET POST
    var reqType: String = "",
    //请求Header
    var headerparams: List<Param>? = emptyList(),
    //是否需要路由建立连接
    var is_route: String = "0",
    //请求URL
    var url: String = "",
    //User-Agent值
    var userAgent: String = "",
    //是否使用请求体
    var requestBody: Boolean = false,
    //验证当前URL是否需要解析
    var urlRegx: String = "",
    //链接列表规则 JSON 解析为DetailsRuleBean
    var ruleLinkList: String = "",
) {
    //单个参数
    data class Param(
        //参数key
        var paramsKey: String = "",
        //参数值
        var paramsValue: String = "",
        //编码格式
        var reqCharset: String = ""
    )

    /**
     * Parses ruleLinkList afresh with a new Gson on every call, so changes to the string are seen
     * next time. An empty string or malformed JSON yields a DetailsRuleBean built from an
     * empty JSON object.
     */
    fun getRuleLinkListRule(): DetailsRuleBean {
        val gson = Gson()
        return try {
            gson.fromJson(ruleLinkList, DetailsRuleBean::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: gson.fromJson("{}", DetailsRuleBean::class.java)
    }
}
