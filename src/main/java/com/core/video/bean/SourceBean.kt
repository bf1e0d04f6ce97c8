/*
 * Groups a source site's template name and site name with its list of built-in parse interfaces.
 */
package com.core.video.bean

data class SourceBean(
    var sourceName: String = "",// 资源站模板名称
    var sourceType: String = "",// 资源站名称
    var parseList: MutableList<ParseBean> = ArrayList() // 所有可用内置接口
)
