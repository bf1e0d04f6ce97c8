/*
 * Stores one novel source's site settings and extraction rules as a single ObjectBox record, with
 * every field defaulting to an empty string or zero.
 */
package com.video.cotton.bean.novel.rule

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox treats an id of 0 as a new record and assigns an id on put, so fresh beans keep the
 * default id.
 */
@Entity
data class DBRuleBean(
    @Id
    var id: Long = 0,
    var zyid: String  = "", //id
    var title: String = "", //小说源名称
    var offc: String = "", //是否是官方源
    var host: String = "", //小说域名
    var threads: Int = 0, //使用线程
    var isreferer: String = "",
    var isDetailPrefix: String = "",
    var resultImgPrefix: String = "",
    var resultLinkPrefix: String = "",
    var waptopc_rule: String = "",
    var pctowap_rule: String = "",
    var charset: String = "",
    var listpage_rule: String = "",
    var name_rule: String = "",
    var author_rule: String = "",
    var pic_rule: String = "",
    var description_rule: String = "",
    var search_rule: String = "",
    var list_rule: String = "",
    var content_rule: String = "",
) {

}
