/*
 * Models search results as a list of items, each able to build a tag from its area and year.
 */
package com.video.cotton.bean

class SearchContentData : ArrayList<SearchContentData.SearchContentDataItem>(){
    data class SearchContentDataItem(
        val area: List<String> = listOf(),
        var blurb: String = "",
        var id: String = "",
        val lang: List<String> = listOf(),
        var pic: String = "",
        val score: String = "",
        var title: String = "",
        var type_name: String = "",
        var year: String = "",
        var v_id: Long = 0,
        var v_index: Int = 0,
    ){
        /**
         * Each area entry gets a trailing full-width colon, then the year follows: area [A, B] and
         * year 2020 give A：B：2020.
         */
        fun getTag(): String {
            var tag = ""
            for (t in area) {
                tag += "$t："
            }
            tag += year
            return tag
        }
    }
}
