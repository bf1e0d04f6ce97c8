/*
 * Holds a ranked list of video entries and derives two display strings per entry from its lists
 * and text fields, each falling back to 未知 when nothing non-empty is found.
 */
package com.video.cotton.bean

data class RankContent(
    var result: List<Result> = ArrayList()
) {
    data class Result(
        var typeItem: Int = 0,
        var actors: List<String> = listOf<String>(),
        var area: List<String> = listOf<String>(),
        var id: String = "",
        var pic: String = "",
        var remarks: String = "",
        var title: String = "",
        var year: String = "",
        var ad:Any?=null
    ) {
       val actor:String get(){
           val ac=actors.filter { it.isNotEmpty() }.joinToString("|")
           return ac.ifEmpty { "未知" }
       }
        val type:String get(){
          val sb=StringBuilder()
            // Year 2020, remarks HD and area ["", US] give 2020|HD|US; a year alone leaves a
            // trailing bar, as in 2020|.
            if (year.isNotEmpty())sb.append(year).append("|")
            if (remarks.isNotEmpty())sb.append(remarks)
            area.forEach {
                if (it.isNotEmpty())sb.append("|").append(it)
            }
            return sb.toString().ifEmpty { "未知" }
        }
    }
}
