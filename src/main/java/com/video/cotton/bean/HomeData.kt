/*
 * Immutable section record holding a type, a name, an is_show flag (default 0), banners and
 * categorised video lists; an omitted list becomes empty.
 */
package com.video.cotton.bean

data class HomeData(
    val type: String = "",
    val name: String = "",
    val is_show: Int = 0,
    val banners: List<Banner> = emptyList(),
    val list: List<Home> = emptyList()
){
    /**
     * One category: a name plus its vidoes list, which defaults to empty.
     */
    data class Home(
        val cat_name: String = "",
        val vidoes: List<Vidoe> = emptyList()
    )
}
