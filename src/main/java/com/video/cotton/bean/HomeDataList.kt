/*
 * Holds the home feed as a list of sections, where each section carries banners and category
 * groups of videos.
 */
package com.video.cotton.bean

class HomeDataList : ArrayList<HomeDataList.HomeDataItem>(){
    data class HomeDataItem(
        val type: String = "",
        val name: String = "",
        val is_show: Int = 0,
        val banners: List<Banner> = emptyList(),
        val list: List<Home> = emptyList()
    )
    {
        /**
         * Layout defaults to 2 when it is not given.
         */
        data class Home(
            val cat_name: String = "",
//        1 为单个video  2 为两个video 3 为3个video
            val layout: Int = 2,
            val vidoes: List<Vidoe> = emptyList(),
        )
    }
}
