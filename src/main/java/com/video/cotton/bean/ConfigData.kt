/*
 * Holds one configuration payload as a tree of mutable data classes, with ad settings, a notice,
 * parse entries, hot search terms and game collection rules nested under a single ConfigData root.
 * Every constructor property has a default, so each class, and the whole tree, can be built with
 * no arguments and filled in afterwards. Numeric switches are plain Ints that default to 0, except
 * duanju_jiesuo and duanju_mianfei, which default to 1. Only Notice and SearchHot implement
 * java.io.Serializable. The cartoon and novel rules are typed Any, so this code gives them no
 * structure.
 */
package com.video.cotton.bean

import java.io.Serializable

/**
 * Being a data class, equals, hashCode, toString and copy cover only the constructor properties. A
 * copy is shallow, so the copied object shares the same nested objects and ArrayLists with the
 * original, and a change through either one shows in both. Empty lists and empty strings are the
 * defaults, so a missing section reads as empty rather than null.
 */
data class ConfigData(
    var adscofnig: Adscofnig = Adscofnig(),
    var danmu_status: Int = 0,
    var distributor: Distributor = Distributor(),
    var motivate: Motivate = Motivate(),
    var ncgcjrule: Ncgcjrule = Ncgcjrule(),
    // 公告
    var notice: Notice = Notice(),
    // 解析接口
    var parsing: ArrayList<Parse> = ArrayList(),
    // 搜索热词
    var search_hot: ArrayList<SearchHot> = ArrayList(),
    var contactus: String = "",
    var errorMsg: String = "",
    var domain_up_ver: Int = 0,
    var vod_detail_notice: String = ""
) {
    //  激励信息
    data class Motivate(
        var motivate_down_time: Int = 0,
        var motivate_feedback_time: Int = 0,
        var motivate_game_time: Int = 0,
        var motivate_withdraw_time: Int = 0
    )

    //  分销信息
    data class Distributor(
        var data: String = "",
        var validity: Long = 0
    )

    //  公告
    data class Notice(
        var content: String = "",
        var oneread: String = "0",
        var status: String = "0"
    ) : Serializable

    //  搜索热词
    data class SearchHot(
        var keyid: Int = 0,
        var sort_order: Int = 0,
        var sub_title: String = "",
        var title: String = "",
        var vid: Int = 0
    ) : Serializable

    //  广告相关配置
    data class Adscofnig(
        var ads_code_config: AdsCodeConfig = AdsCodeConfig(),
        var plug_in_ads: Int = 0,
        var duanju_plug_in_ads: Int = 0,
        var video_plug_in_ads: Int = 0,
        var tp_plug_in_ads: Int = 0,
        var all_ad_switch: Int = 0,
        var openscreen_ad_switch: Int = 0,
        var push_novelcartoon_time: Long = 0,
        var dm_ads_switch: Int = 0,
        var csj_duanju_switch: Int = 0,
        var duanju_jiesuo: Int = 1,
        var duanju_mianfei: Int = 1
    ) {
        //  广告配置
        data class AdsCodeConfig(
            var appId: String = "",
            var appKey: String = "",
            var banner: String = "",
            var draw: String = "",
            var interstitial: String = "",
            var native: String = "",
            var reward: String = "",
            var splash: String = ""
        )
    }


    //  采集规则
    data class Ncgcjrule(
        var cartoon: Any = Any(),
        var game: Game = Game(),
        var novel: Any = Any()
    ) {
        //  采集游戏规则
        data class Game(
            var rule: List<Rule> = emptyList(),
            var version: Long = 0
        ) {
            //  游戏规则
            data class Rule(
                var author_rule: String = "",
                var charset: String = "",
                var content_rule: String = "",
                var description_rule: String = "",
                var detailPrefix: String = "",
                var host: String = "",
                var imgPrefix: String = "",
                var isReferer: Boolean = false,
                var linkPrefix: String = "",
                var list_rule: ListRule = ListRule(),
                var name_rule: String = "",
                var page_rule: String = "",
                var pic_rule: String = "",
                var search_rule: SearchRule = SearchRule(),
                var sort: Int = 0,
                var title: String = "",
                var type: Int = 0
            ) {

                // 列表规则
                data class ListRule(
                    var pos: Int = 0,
                    var ruleHref: String = "",
                    var ruleLabel: String = "",
                    var ruleTitle: String = "",
                    var sort: Boolean = false,
                )

                // 搜索规则
                data class SearchRule(
                    var headers: List<Header> = emptyList(),
                    var page: String = "",
                    var pagePos: Int = 0,
                    var params: List<Param> = emptyList(),
                    var reqCharset: String = "",
                    var reqType: String = "",
                    var ruleLinkList: String = "",
                    var url: String = ""
                ) {
                    /**
                     * One request header for a search rule, kept as a key and value pair.
                     * SearchRule.headers is a List, not a Map, so order is kept and the same
                     * headKey may appear more than once.
                     */
                    data class Header(
                        var headKey: String = "",
                        var headValue: String = ""
                    )

                    /**
                     * One request parameter for a search rule, shaped like Header.
                     * SearchRule.params holds these in list order, and duplicate paramsKey entries
                     * are not merged.
                     */
                    data class Param(
                        var paramsKey: String = "",
                        var paramsValue: String = ""
                    )
                }
            }
        }
    }
}
