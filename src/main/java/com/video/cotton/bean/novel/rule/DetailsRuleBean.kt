package com.video.cotton.bean.novel.rule

/**
 * 详情页的规则的实体类
 */
data class DetailsRuleBean(
    var sort: Boolean = false,//是否是正序排序
    var pos: Int = 0,
    var ruleLabel: String = "",//匹配规则标签
    var ruleHref: String = "",//匹配规则链接
    var ruleTitle: String = ""//匹配规则标题
)
