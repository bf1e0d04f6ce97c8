package com.video.cotton.bean.novel.rule

/** The book-source list as the rules file gives it: a status code and the rules. */
data class RuleBean(
    var code: Int = 0,
    var rules: List<DBRuleBean> = emptyList()
)
