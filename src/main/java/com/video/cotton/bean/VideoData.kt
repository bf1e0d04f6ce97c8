/*
 * Describes one list entry: its type, grid span, videos, banners and a mutable ad slot.
 */
package com.video.cotton.bean

data class VideoData(
    val type: Int = 0,
    val spanCount: Int = 1,
    val id: String = "",
    val pic: String = "",
    val title: String = "",
    val videos: List<Vidoe> = listOf(),
    val banners: List<Banner> = emptyList(),
    var ad: Any? = null,
)
