/*
 * Holds one video's numeric id, picture string and title, all defaulted.
 */
package com.video.cotton.bean

data class Vidoe(
    val id: Int = 0,
    val pic: String = "",
    val title: String = "",
)
