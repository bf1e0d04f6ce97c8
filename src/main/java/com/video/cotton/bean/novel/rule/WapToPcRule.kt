package com.video.cotton.bean.novel.rule

/**
 * 自定义规则
 * 小说书源规则
 */
data class WapToPcRule(
    //alt集合
    var alt: List<Alt> = emptyList(),
  //跳转规则
    var dest_pattern: String = "",
    //当前域名
    var host: String = "",
    //验证规则
    var pattern: String = "",
    //PC端域名
    var pc_host: String = "",
    var version: Int = 0
){
    /**
     * Holds the same pattern and dest_pattern pair as the outer rule, one per alt entry.
     */
    data class Alt(
        //跳转规则
        var dest_pattern: String = "",
        //验证规则
        var pattern: String = "",
    )
}
